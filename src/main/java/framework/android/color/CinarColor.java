/*
 * Maps a fixed set of named colors to hex strings and to packed color ints. Each HexCode constant
 * overrides toString to return its code. toInt hands that string to Color.parseColor, which
 * accepts #RRGGBB or #AARRGGBB. A six-digit code such as "#996a43" is treated as fully opaque, so
 * it yields 0xFF996A43, a negative int.
 */
package framework.android.color;

import android.graphics.Color;

public class CinarColor {

	/**
	 * Same as cod.toString(); a null constant throws.
	 */
	public static String toString(HexCode cod) {
		return cod.toString();
	}

	public static int toInt(HexCode code) {
		return Color.parseColor(code.toString());
	}

	/**
	 * Prints one constant as an int and then as its hex string.
	 */
	public static void main(String[] args) {
		System.out.println(toInt(HexCode.cinar_brown));
		System.out.println(toString(HexCode.cinar_brown));
	}

	/**
	 * Named color hex codes
	 * 
	 */
	public enum HexCode {
		/**
		 * Because toString is overridden, printing or concatenating a constant gives its hex code,
		 * not its identifier; use name() for the identifier.
		 */
		holo_blue_light {
			@Override
			public String toString() {
				return "#ff33b5e5";
			}
		},

		holo_green_light {
			@Override
			public String toString() {
				return "#ff99cc00";
			}
		},

		holo_red_light {
			@Override
			public String toString() {
				return "#ffff4444";
			}
		},

		holo_blue_dark {
			@Override
			public String toString() {
				return "#ff0099cc";
			}
		},

		holo_green_dark {
			@Override
			public String toString() {
				return "#ff669900";
			}
		},

		holo_red_dark {
			@Override
			public String toString() {
				return "#ffcc0000";
			}
		},

		holo_purple {
			@Override
			public String toString() {
				return "#ffaa66cc";
			}
		},

		holo_orange_light {
			@Override
			public String toString() {
				return "#ffffbb33";
			}
		},

		holo_orange_dark {
			@Override
			public String toString() {
				return "#ffff8800";
			}
		},

		holo_blue_bright {
			@Override
			public String toString() {
				return "#ff00ddff";
			}
		},
		/**
		 * The constants from here on mostly use six-digit codes without alpha. They parse to the
		 * same full opacity as the holo codes that spell out ff.
		 */
		cinar_tile {
			@Override
			public String toString() {
				return "#88cfcb";
			}
		},
		cinar_tile_ligth {
			@Override
			public String toString() {
				return "#d1fffc";
			}
		},
		cinar_green {
			@Override
			public String toString() {
				return "#c0db00";
			}
		},
		cinar_green_dark {
			@Override
			public String toString() {
				return "#559000";
			}
		},
		cinar_green_yellow {
			@Override
			public String toString() {
				return "#d2db00";
			}
		},
		cinar_orange {
			@Override
			public String toString() {
				return "#e8db00";
			}
		},

		cinar_sunshine {
			@Override
			public String toString() {
				return "#ffffdd00";
			}
		},

		cinar_brown {
			@Override
			public String toString() {
				return "#996a43";
			}
		},

		cinar_brown_dark {
			@Override
			public String toString() {
				return "#735032";
			}
		},

		cinar_gray_dark {
			@Override
			public String toString() {
				return "#0c0c0c";
			}
		},
		
		cinar_gray {
			@Override
			public String toString() {
				return "#3c3c3c";
			}
		},
		
		cinar_yellow {
			@Override
			public String toString() {
				return "#edfa33";
			}
		},
		
		cinar_contrast_green{
			@Override
			public String toString() {
				return "#fff800";
			}
		}
	}

}
