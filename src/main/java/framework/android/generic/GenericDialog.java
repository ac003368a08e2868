/*
 * Dialog fragment that shows one of two kinds of content: a view built by a GenDialogMode, or a
 * whole Dialog from an AlertBuilderMode. showDialog or showCustomAlert stores the title and mode,
 * then removes any fragment already under the "GenericDialog" tag and shows this one in a
 * back-stacked transaction. The fragment then calls onCreateDialog, which uses the alert mode if
 * one is set, and onCreateView, which asks the view mode for its container; onViewCreated applies
 * the title. Each nested mode builds its views only on the first createDialog call and reuses them
 * later, and each exposes a listener that replaces its data.
 */
package framework.android.generic;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;

public class GenericDialog extends DialogFragment implements GenDialogController{
	
	/**
	 * Set by showDialog; while it is null, onCreateView hands back the container it was given.
	 */
	private GenDialogMode<?> _dialogMode;
	/**
	 * Set by showCustomAlert; while it is non-null, onCreateDialog returns its Dialog instead of
	 * the default one.
	 */
	private AlertBuilderMode _alertBuilderMode;
	private String _title;
	/**
	 * Tag under which this fragment is shown and later found by checkTransaction, so a new show
	 * replaces the previous dialog that carries this tag.
	 */
	public final String DIALOG_NAME = "GenericDialog";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The theme shapes only the Dialog that super.onCreateDialog builds; a Dialog from the
	    // alert mode brings its own look.
	    setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
	 }

	/**
	 * A kept instance's dialog is closed with its old view; without the dismiss message that
	 * close does not remove the fragment.
	 */
	@Override
	public void onDestroyView() {
	    if (getRetainInstance() && getDialog() != null)
	        getDialog().setDismissMessage(null);
	    super.onDestroyView();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		if (_dialogMode != null) {
			// The mode keeps its container between calls, so after a rebuild or a second show it
			// can still sit in the old dialog's frame; a view may have only one parent, so it is
			// detached first, with that parent taken to be a FrameLayout.
			container = _dialogMode.createDialog(inflater);
			ViewParent parent = container.getParent();
			if(parent!=null){
				FrameLayout parentL = (FrameLayout)parent;
		        parentL.removeView(container);
			}
	        
		}
		// Without a view mode, the incoming container is returned unchanged.
		return container;
	}
	

	
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The alert mode supplies the entire Dialog; otherwise the fragment builds the default
		// one, styled in onCreate.
		if (_alertBuilderMode == null)
			return super.onCreateDialog(savedInstanceState);
		else
			return _alertBuilderMode.onAlert();
		
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
	    super.onViewCreated(view, savedInstanceState);
	    getDialog().setTitle(_title);
	}

	
	public void showDialog(FragmentActivity act, GenDialogMode<?> dialogMode, String title) {
		_title = title;
		
		_dialogMode = dialogMode;
		// The mode and title live only in this instance, so it is kept when the activity is
		// rebuilt. A custom alert's dialog belongs to the old activity, so that one is not kept.
		setRetainInstance(true);

		// show commits the transaction from checkTransaction, so removing the old dialog and
		// adding this one happen together, and one back-stack pop reverses both.
		show(checkTransaction(act), DIALOG_NAME);
	}
	
	/**
	 * Not retained (see showDialog), so once the activity is rebuilt, the recreated fragment has
	 * no _alertBuilderMode or title and falls back to the default dialog.
	 */
	public void showCustomAlert(FragmentActivity act, AlertBuilderMode alertBuilderMode, String title) {
		_title = title;
		
		_alertBuilderMode = alertBuilderMode;
		
		show(checkTransaction(act), DIALOG_NAME);
	}
	
	
	/**
	 * The transaction removes a prior dialog and goes on the back stack; show commits it.
	 */
	private FragmentTransaction checkTransaction (FragmentActivity act) {
		FragmentManager fManager = act.getSupportFragmentManager();
		FragmentTransaction ft = fManager.beginTransaction();
        Fragment prev = fManager.findFragmentByTag(DIALOG_NAME);
        if (prev != null) {
            ft.remove(prev);
        }
        // The transaction is recorded without a name, so Back pops this dialog and restores any
        // dialog removed above.
        ft.addToBackStack(null);
        return ft;
	}
	
	
	/**
	 * createDialog returns the root view that onCreateView shows, and dataChangeListener returns a
	 * callback that replaces the mode's data of type E.
	 */
	public interface GenDialogMode <E> {
		public OnChangeDataListener<E> dataChangeListener();
		public ViewGroup createDialog (LayoutInflater inflater);
	}
	
	public interface OnChangeDataListener<E> {
		public void onChangeData(E data);
	}
	
	/**
	 * Centers one TextView; the text is set on every createDialog call, so a message sent through
	 * the listener appears the next time the view is built or reused.
	 */
	public static class GenMessageDialog implements GenDialogMode<String> {
		
		String _message = "";
		private RelativeLayout _container;
		private TextView _tv;
		private OnChangeDataListener<String> _onChangeDataListener;
		
		public GenMessageDialog (String message) {
			_message = message;
			_onChangeDataListener = new OnChangeDataListener<String>() {
				public void onChangeData(String data) {
					_message = data;
				}
			};
		}

		@Override
		public OnChangeDataListener<String> dataChangeListener() {
			return _onChangeDataListener;
		}

		@Override
		public ViewGroup createDialog(LayoutInflater inflater) {
			if (_container == null) {
				_container = new RelativeLayout(inflater.getContext());
				
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				_container.setLayoutParams(lp);
				// The container and the TextView share one params object, so the centering rule
				// added after setLayoutParams still reaches both views.
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				
				_tv = new TextView(inflater.getContext());
				
				_tv.setLayoutParams(lp);
				
				_container.addView(_tv);
			}
			
			_tv.setText(_message);
			
			return _container;
		}
		
	}
	
	/**
	 * Text above OK and Cancel buttons. Unlike the message mode, the text is set only when the
	 * view is first built, so data changed after the first createDialog does not appear.
	 */
	public static class GenConfirmDialog implements GenDialogMode<String> {
		
		String _data;
		private RelativeLayout _container;
		private Button _btnOk;
		private JSONObject _language;
		private Button _btnCancel;
		private View.OnClickListener _onOk;
		private View.OnClickListener _onCancel;
		private OnChangeDataListener<String> _onChangeDataListener;
		
		/**
		 * Without click listeners, both buttons receive null listeners, and a tap does nothing.
		 */
		public GenConfirmDialog (String title) {
			_data = title;
			_onChangeDataListener = new OnChangeDataListener<String>() {
				public void onChangeData(String data) {
					_data = data;
				}
			};
		}
		
		public GenConfirmDialog (JSONObject language, String title) {
			_data = title;
			_language = language;
			_onChangeDataListener = new OnChangeDataListener<String>() {
				public void onChangeData(String data) {
					_data = data;
				}
			};
		}
		
		/**
		 * A tap on OK or Cancel reaches the matching listener.
		 */
		public GenConfirmDialog (JSONObject language, String title, View.OnClickListener onOk, View.OnClickListener onCancel) {
			this(language, title);
			_onOk = onOk;
			_onCancel = onCancel;
		}

		@Override
		public OnChangeDataListener<String> dataChangeListener() {
			return _onChangeDataListener;
		}

		@Override
		public ViewGroup createDialog(LayoutInflater inflater) {
			if (_container == null) {
				Context context = inflater.getContext();
				_container = new RelativeLayout(context);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				_container.setLayoutParams(lp);
				
				TextView tvContent = new TextView(context);
				// The title must not be null, because toString is called on it.
				tvContent.setText(_data.toString());
				// Ids 1 and 2 need to be unique only inside this layout; they are the anchors for
				// the BELOW and RIGHT_OF rules.
				tvContent.setId(1);
				tvContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
				
				_btnOk = new Button(context);
				_btnOk.setId(2);
				_btnCancel = new Button(context);
				// The text is on top, OK and Cancel side by side below it.
				RelativeLayout.LayoutParams okLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				okLp.addRule(RelativeLayout.BELOW, 1);
				_btnOk.setLayoutParams(okLp);
				RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				cancelLp.addRule(RelativeLayout.BELOW, 1);
				cancelLp.addRule(RelativeLayout.RIGHT_OF, 2);
				_btnCancel.setLayoutParams(cancelLp);
				// Without a language object the labels are fixed; with one, its "ok" and "cancel"
				// keys are used, with lower-case defaults, so {"ok":"Ja"} gives Ja and cancel.
				if (_language == null) {
					_btnOk.setText("OK");
					_btnCancel.setText("Cancel");
				}
				else{
					_btnOk.setText(_language.optString("ok","ok"));
					_btnCancel.setText(_language.optString("cancel","cancel"));
				}
				_btnOk.setOnClickListener(_onOk);
				_btnCancel.setOnClickListener(_onCancel);
				_container.addView(tvContent);
				_container.addView(_btnOk);
				_container.addView(_btnCancel);
			}
			
			return _container;
		}
		
	}
	
	/**
	 * Same pattern as the message mode: the ImageView is built once, and the current bitmap is set
	 * on every createDialog call.
	 */
	public static class GenImageDialog implements GenDialogMode<Bitmap> {
		
		Bitmap _image;
		private RelativeLayout _container;
		private ImageView _iv;
		private OnChangeDataListener<Bitmap> _onChangeDataListener;
		
		public GenImageDialog (Bitmap image) {
			_image = image;
			_onChangeDataListener = new OnChangeDataListener<Bitmap>() {
				public void onChangeData(Bitmap data) {
					_image = data;
				}
			};
		}

		@Override
		public OnChangeDataListener<Bitmap> dataChangeListener() {
			return _onChangeDataListener;
		}

		@Override
		public ViewGroup createDialog(LayoutInflater inflater) {
			if (_container == null) {
				_container = new RelativeLayout(inflater.getContext());
				
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				_container.setLayoutParams(lp);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				
				_iv = new ImageView(inflater.getContext());
				
				_iv.setLayoutParams(lp);
				
				_container.addView(_iv);
			}
			
			_iv.setImageBitmap(_image);
			
			return _container;
		}
		
	}
	
	/**
	 * Shows the items in a ListView through a GenericAdapter with the given row layout and row
	 * listener; a resource of -1 makes the adapter use the platform two-line layout.
	 */
	public static class GenListDialog<T> implements GenDialogMode<List<T>> {
		
		List<T> _dataList;
		private RelativeLayout _container;
		private ListView _list;
		GenericAdapter<T> _adapter;
		private GenericAdapter.OnRowLoadListener<T> _onRowLoadListener;
		private AdapterView.OnItemClickListener _onItemClickListener;
		private int _resource = -1;
		private OnChangeDataListener<List<T>> _onChangeDataListener;
		
		public GenListDialog (List<T> items,GenericAdapter.OnRowLoadListener<T> onRowLoadListener,AdapterView.OnItemClickListener onItemClickListener,int resource) {
			_dataList = items;
			_resource = resource;
			_onRowLoadListener = onRowLoadListener;
			
			_onItemClickListener = onItemClickListener;
			
			_onChangeDataListener = new OnChangeDataListener<List<T>>() {
				public void onChangeData(List<T> data) {
					// The caller's list is left as it is. Before createDialog has run there is no
					// adapter yet, and createDialog builds it from the new list.
					if (_adapter != null) {
						_adapter.clear();
						_adapter.updateItems(data);
					}
					_dataList = data;
				}
			};
		}

		@Override
		public OnChangeDataListener<List<T>> dataChangeListener() {
			return _onChangeDataListener;
		}

		@Override
		public ViewGroup createDialog(LayoutInflater inflater) {
			if (_container == null) {
				_container = new RelativeLayout(inflater.getContext());
				
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				_container.setLayoutParams(lp);
				
				_list = new ListView(inflater.getContext());
				
				_list.setLayoutParams(lp);
				
				// Built here rather than in the constructor because it needs the inflater's
				// context; this is why the data listener first checks the adapter for null.
				_adapter = new GenericAdapter<T>(inflater.getContext(),_resource,_dataList);
				if (_onRowLoadListener != null)
					_adapter.addOnRowLoadListener(_onRowLoadListener);
				_list.setAdapter(_adapter);
				_container.addView(_list);
				_list.setOnItemClickListener(_onItemClickListener);
			}
			
			return _container;
		}
		
	}
	
	
	/**
	 * Lets a caller supply the complete Dialog; onCreateDialog calls onAlert whenever this mode is
	 * set.
	 */
	public static interface AlertBuilderMode {
		Dialog onAlert();
	}
}
