/*
 * Fills a subclass's view fields at construction time and routes UI callbacks to a separate
 * handler object by reflection. Each constructor wraps its Activity or root View in a
 * FindViewState, stores the optional locale, then calls findFields. That method checks each
 * declared field for one annotation in a fixed order of precedence and configures the view it
 * finds. Click, item-click and adapter getView callbacks are resolved against mEventHandler only
 * when they fire. So setEventHandler may be called after construction, as long as it comes before
 * the user interacts.
 */
package framework.android.annotations;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import framework.android.adapter.ReflectiveAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/*
 Binds the annotated fields of a subclass to views, looked up by the annotation's id
 or by the field's name in the given R class, and dispatches clicks and list callbacks
 to @Event / @GetView methods of the event handler via reflection.
 */
public abstract class ReflectiveHolder {
    private Object mEventHandler;
    private Object mSource;
    /**
     * Localized strings keyed by the textId and hintId annotation values. It is null for the two
     * constructors without a locale, so those attributes then throw inside findFields and leave
     * the field unassigned.
     */
    private JSONObject mLocale;

    private ReflectiveHolder mThis = this;

    /**
     * Lookup strategy that searches the whole activity; as an inner class it also keeps a
     * reference to the enclosing holder.
     */
    public class FindViewActivity implements FindViewState{
        private Activity mAct;

        public FindViewActivity(Activity act) {
            mAct = act;
        }
        @Override
        public View findViewById(int id) {
            return mAct.findViewById(id);
        }
    }

    /**
     * Lookup strategy limited to the given view and its descendants.
     */
    public class FindViewView implements FindViewState{
        private View mView;

        public FindViewView(View view) {
            mView = view;
        }
        @Override
        public View findViewById(int id) {
            return mView.findViewById(id);
        }
    }

    /**
     * Binding runs in this superclass constructor, before subclass field initializers execute. An
     * annotated field declared with an initializer therefore has that value written over the bound
     * view afterwards.
     */
    public ReflectiveHolder(Activity container,Object R) {
        FindViewState findState = new FindViewActivity(container);
        findFields(this,findState,R);
    }
    /**
     * mLocale must be assigned before findFields, because textId and hintId are resolved against
     * it during binding.
     */
    public ReflectiveHolder(final Activity container, Object R, JSONObject locale) {
        mLocale = locale;
        FindViewState findState = new FindViewActivity(container);
        findFields(this,findState,R);
    }
    public ReflectiveHolder(View container,Object R) {
        FindViewState findState = new FindViewView(container);
        findFields(this,findState,R);
    }
    public ReflectiveHolder(View container,Object R,JSONObject locale) {
        mLocale = locale;
        FindViewState findState = new FindViewView(container);
        findFields(this,findState,R);
    }

    /**
     * Only stores the reference; click and item-click handlers look it up when they fire, so it
     * can be replaced at any time.
     */
    public void setEventHandler(Object source) {
        mEventHandler = source;
    }

    /**
     * Scans only fields declared directly on the runtime class, not those of intermediate
     * superclasses. Each field is handled by the first matching annotation, in the order FindView,
     * AView, ATextView, AEditText, AButton, AListView, ATextSwitcher, AViewPager. Any exception in
     * a branch, such as a missing R field, a null view or a failed cast, is printed and leaves
     * that field untouched while the loop continues.
     */
    private <T> void findFields(Object source,FindViewState container,Object R) {
        int id , color ,bg;
        Field[] fields = source.getClass().getDeclaredFields();
        for(Field field : fields) {
            // Needed so that field.set can write private fields of the subclass.
            field.setAccessible(true);
            if (field.isAnnotationPresent(FindView.class)) {
                try {
                    FindView aview = field.getAnnotation(FindView.class);
                    // -1 means no explicit id, so the id comes from the R field named like this
                    // field; for example, a field named title reads R's title value.
                    if(aview.id() == -1) {
                        id = findId(R,field);
                    } else {
                        id = aview.id();
                    }
                    bg = aview.bg();
                    View v = container.findViewById(id);
                    // visible() is passed straight to setVisibility, so it should be View.VISIBLE,
                    // INVISIBLE or GONE; the default keeps the view visible.
                    v.setVisibility(aview.visible());
                    this.checkClick(source, aview.click(), v);
                    // bg is a drawable resource id; -1 leaves the layout's background unchanged.
                    if(bg != -1) {
                        v.setBackgroundResource(bg);
                    }
                    // Casting to the field's declared type makes a mismatched view fail here with
                    // ClassCastException rather than storing the wrong object.
                    field.set(source, field.getType().cast(v));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (field.isAnnotationPresent(AView.class)) {
                try {
                    AView aview = field.getAnnotation(AView.class);
                    if(aview.id() == -1) {
                        id = findId(R,field);
                    } else {
                        id = aview.id();
                    }
                    bg = aview.bg();
                    View v = container.findViewById(id);
                    v.setVisibility(aview.visible());
                    this.checkClick(source, aview.click(), v);
                    if(bg != -1) {
                        v.setBackgroundResource(bg);
                    }
                    // No cast is made, so field.set throws IllegalArgumentException when the
                    // field's type cannot hold the view that was found.
                    field.set(source, v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (field.isAnnotationPresent(ATextView.class)) {
                try {
                    ATextView aview = field.getAnnotation(ATextView.class);
                    if (aview.id() == -1) {
                        id = findId(R,field);
                    } else {
                        id = aview.id();
                    }
                    bg = aview.bg();
                    String textId = aview.textId();
                    // Throws ClassCastException when the id refers to a view that is not a
                    // TextView.
                    TextView v = (TextView)container.findViewById(id);
                    v.setVisibility(aview.visible());
                    color = aview.color();
                    this.checkClick(source, aview.click(), v);
                    if(!textId.isEmpty()) {
                        // optString returns an empty string for a key missing from the locale, so
                        // an unknown textId blanks the text instead of failing.
                        v.setText(mLocale.optString(textId));
                    }
                    if(color != -1) {
                        // color is an ARGB color value passed to setTextColor, not a resource id
                        // as bg is.
                        v.setTextColor(color);
                    }
                    if(bg != -1) {
                        v.setBackgroundResource(bg);
                    }
                    field.set(source, v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (field.isAnnotationPresent(AEditText.class)) {
                try {
                    AEditText aview = field.getAnnotation(AEditText.class);
                    if(aview.id() == -1) {
                        id = findId(R,field);
                    } else {
                        id = aview.id();
                    }
                    bg = aview.bg();
                    EditText v = (EditText)container.findViewById(id);
                    v.setVisibility(aview.visible());
                    // No click handler is wired here, because AEditText has no click attribute.
                    String textId = aview.textId();
                    String hintId = aview.hintId();
                    color = aview.color();
                    if(!textId.isEmpty()) {
                        v.setText(mLocale.optString(textId));
                    }
                    if(!hintId.isEmpty()) {
                        // The hint uses the same locale lookup as the text.
                        v.setHint(mLocale.optString(hintId));
                    }
                    if(color != -1) {
                        v.setTextColor(color);
                    }
                    if(bg != -1) {
                        v.setBackgroundResource(bg);
                    }

                    field.set(source, v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (field.isAnnotationPresent(AButton.class)) {
                try {
                    AButton aview = field.getAnnotation(AButton.class);
                    if(aview.id() == -1) {
                        id = findId(R,field);
                    } else {
                        id = aview.id();
                    }
                    bg = aview.bg();
                    Button v = (Button)container.findViewById(id);
                    v.setVisibility(aview.visible());
                    String textId = aview.textId();
                    if(!textId.isEmpty()) {
                        v.setText(mLocale.optString(textId));
                    }
                    // Clicks are routed only when click names a handler method; an empty name
                    // leaves the button without a listener.
                    this.checkClick(source,aview.click(),v);
                    if(bg != -1) {
                        v.setBackgroundResource(bg);
                    }
                    field.set(source, v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(field.isAnnotationPresent(AListView.class)) {
                try {
                    AListView aview = field.getAnnotation(AListView.class);
                    if(aview.id() == -1) {
                        id = findId(R,field);
                    } else {
                        id = aview.id();
                    }
                    final String itemClick = aview.itemClick();
                    ListView v = (ListView)container.findViewById(id);
                    if(!itemClick.isEmpty()) {
                        // The listener receives the method name through its base class and
                        // resolves it on the first click.
                        v.setOnItemClickListener(new ReflectiveItemClickListener(itemClick) {
                            Method mMethod;
                            @Override
                            public void onItemClick(AdapterView<?> lv, View row, int pos, long id) {
                            try {
                                if(mMethod == null) {
                                    // Looks only at methods declared on the handler's own class
                                    // with exactly (ListView, View, int, long). The result is
                                    // cached, so reflection runs only on the first click; a null
                                    // handler throws here and the exception is printed.
                                    mMethod = mEventHandler.getClass().getDeclaredMethod(mMethodName,ListView.class, View.class, int.class, long.class);
                                }
                                // A matching method without @Event is found but never called.
                                if(mMethod.isAnnotationPresent(Event.class)) {

                                    mMethod.invoke(mEventHandler,lv, row, pos, id);



                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            }
                        });
                    }
                    // When getView names a handler method, the list gets a ReflectiveAdapter whose
                    // rows are produced by that method.
                    final String methodName = aview.getView();
                    if(!methodName.isEmpty()) {
                        ReflectiveAdapter adapter = new ReflectiveAdapter(new ReflectiveAdapter.GetViewListener(){
                            private Method mMethod;
                            @Override
                            public View getView(int position, String methodName, View convertView, ViewGroup parent) {
                                try {
                                    if(mMethod == null) {
                                        // The handler method must take (int, View, ViewGroup) and
                                        // return a View; it is cached after the first row is
                                        // built.
                                        mMethod = mEventHandler.getClass().getDeclaredMethod(methodName,int.class, View.class, ViewGroup.class);
                                    }
                                    if(mMethod.isAnnotationPresent(GetView.class)) {
                                        convertView = (View)mMethod.invoke(mEventHandler,position, convertView, parent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // If lookup or invocation fails, or the method lacks @GetView, the
                                // incoming convertView is returned unchanged; it can be null when
                                // no recycled row is available.
                                return convertView;
                            }
                        }, methodName);
                        v.setAdapter(adapter);
                    }

                    v.setVisibility(aview.visible());

                    field.set(source, v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(field.isAnnotationPresent(ATextSwitcher.class)) {
                try {
                    ATextSwitcher aview = field.getAnnotation(ATextSwitcher.class);
                    if(aview.id() == -1) {
                        id = findId(R,field);
                    } else {
                        id = aview.id();
                    }
                    // Only the id is applied; the cast throws ClassCastException when the view is
                    // not a TextSwitcher.
                    field.set(source, (TextSwitcher) container.findViewById(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(field.isAnnotationPresent(AViewPager.class)) {
                try {
                    AViewPager aview = field.getAnnotation(AViewPager.class);
                    if(aview.id() == -1) {
                        id = findId(R,field);
                    } else {
                        id = aview.id();
                    }
                    // The cast requires a support-library ViewPager at that id.
                    field.set(source, (ViewPager) container.findViewById(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void checkClick(Object source,final String eventName,View v) {
        if(!eventName.isEmpty()) {
            mSource = source;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mEventHandler  != null) {
                        Method[] methods = mEventHandler.getClass().getMethods();
                        for(Method method : methods) {
                            if(method.isAnnotationPresent(Event.class)) {
                                try {
                                    // If a method with the same name cannot take a single View,
                                    // invoke throws; the exception is printed, break is skipped,
                                    // and the scan moves on to later methods.
                                    if(eventName.equalsIgnoreCase(method.getName())) {
                                        method.invoke(mEventHandler, v);
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
        }
    }
    // Reads the id from the field of the R class that has the same name as the annotated field
    private int findId(Object R, Field field) throws IllegalAccessException, NoSuchFieldException {
        // R may be any object whose class has a public int field with this name, static or
        // instance; a missing name throws NoSuchFieldException, which findFields catches.
        String idName = field.getName();
        return R.getClass().getField(idName).getInt(R);
    }
    /**
     * Hides whether views are looked up in an Activity or under a View, so findFields works the
     * same way for both.
     */
    interface FindViewState {
        View findViewById(int id);
    }
}
