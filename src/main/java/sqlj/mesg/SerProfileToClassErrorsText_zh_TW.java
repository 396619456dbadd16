/*
 * Supplies the Traditional Chinese message texts for the serialized-profile-to-class conversion
 * utility as a ListResourceBundle, chosen by ResourceBundle lookup for the zh_TW locale from the
 * suffix of the class name. It uses the same keys and row layout as the Turkish bundle in this
 * package: base keys m1 to m15, with optional "@args", "@cause" and "@action" rows describing the
 * arguments, the cause and the suggested action of the base message. A lookup for zh_TW that finds
 * no key here falls back along the locale chain, first to a zh bundle and then to the base bundle,
 * if those exist. The only behaviour is getContents, which exposes the static contents table to
 * ListResourceBundle.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Chinese-language Serialized-Profile-to-Class driver messages.
 */
public class SerProfileToClassErrorsText_zh_TW extends ListResourceBundle
{
    /**
     * Contents...
     * <p>
     * An array mapping message keys (as Strings) to their text.  Keys ending
     * in "@args", "@cause" and "@action" hold the argument descriptions, the
     * cause and the suggested action for the message of the same base key.
     */

    static final Object[][] contents = {

						{"m1"		,		"\u7121\u6cd5\u8b58\u5225\u7684\u9078\u9805: {0}"						},
						{"m1@args"	,	new String[] {"\u9078\u9805"}}, 
						{"m1@cause"	,	"\u6307\u5b9a\u7d66\u8a2d\u5b9a\u6a94\u8f49\u63db\u516c\u7528\u7a0b\u5f0f\u7684\u9078\u9805\u4e0d\u660e."},
						{"m1@action",	"\u9a57\u8b49\u9078\u9805\u7684\u62fc\u5b57\u662f\u5426\u6b63\u78ba."},
						
						{"m2"		,		"\u4e0d\u5148\u7de8\u8b6f java \u6a94\u6848\u5c31\u7121\u6cd5\u79fb\u9664"},
						{"m2@cause" ,	"\"nc\" \u548c \"rj\" \u9078\u9805\u662f\u540c\u6642\u5728\u8a2d\u5b9a\u6a94\u8f49\u63db\u516c\u7528\u7a0b\u5f0f\u6307\u5b9a. \u5982\u679c Java \u6a94\u6848\u5c1a\u672a\u7de8\u8b6f\u6210\u985e\u5225\u6a94\u6848, \u516c\u7528\u7a0b\u5f0f\u5c31\u7121\u6cd5\u5c07\u5176\u79fb\u9664."},
						{"m2@action",    "\u50c5\u4f7f\u7528 \"nc\" \u548c \"rj\" \u9078\u9805\u4e4b\u4e00."},
						
						{"m3"		,		"\u7121\u6cd5\u540c\u6642\u6307\u5b9a {0} \u548c {1} \u9078\u9805"}, 
						{"m3@args"	,	new String[] {"\u9078\u9805\u540d\u7a31", "\u9078\u9805\u540d\u7a31"}}, 
						{"m3@cause" ,	"\u540c\u6642\u5728\u8a2d\u5b9a\u6a94\u8f49\u63db\u516c\u7528\u7a0b\u5f0f\u6307\u5b9a\u5169\u500b\u4e0d\u76f8\u5bb9\u7684\u9078\u9805."},
						{"m3@action",    "\u50c5\u4f7f\u7528\u5176\u4e2d\u4e00\u500b\u6307\u5b9a\u7684\u9078\u9805."},
						
						{"m4"		,		"\u8f49\u63db\u8a2d\u5b9a\u6a94 {0}"}, 
						{"m4@args"	,	new String[] {"\u6a94\u6848\u540d\u7a31"}},
						{"m4@cause" ,	"\u6a94\u6848 {0} \u4e2d\u7684\u8a2d\u5b9a\u6a94\u5df2\u7d93\u7531\u8a2d\u5b9a\u6a94\u8f49\u63db\u516c\u7528\u7a0b\u5f0f, \u5f9e\u5e8f\u5217\u8f49\u63db\u6210 Java \u539f\u59cb\u6a94\u683c\u5f0f."},
						{"m4@action",    "\u4e0d\u9700\u8981\u518d\u6709\u9032\u4e00\u6b65\u7684\u52d5\u4f5c."},
						
						{"m5"		,		"\u7de8\u8b6f {0}"}, 
						{"m5@args"	,	new String[] {"\u6a94\u6848\u540d\u7a31"}},
						{"m5@cause" ,	"\u6a94\u6848 {0} \u4e2d\u7684\u8a2d\u5b9a\u6a94\u5df2\u7d93\u7531\u8a2d\u5b9a\u6a94\u8f49\u63db\u516c\u7528\u7a0b\u5f0f\u7de8\u8b6f\u6210\u985e\u5225\u6a94\u6848."},
						{"m5@action",    "\u4e0d\u9700\u8981\u518d\u6709\u9032\u4e00\u6b65\u7684\u52d5\u4f5c."},
						
						{"m6"		,		"\u522a\u9664 {0}"}, 
						{"m6@args"	,	new String[] {"\u6a94\u6848\u540d\u7a31"}},
						{"m6@cause" ,	"\u4e2d\u4ecb\u6a94 {0} \u662f\u7531\u8a2d\u5b9a\u6a94\u8f49\u63db\u516c\u7528\u7a0b\u5f0f\u79fb\u9664."},
						{"m6@action",    "\u4e0d\u9700\u8981\u518d\u6709\u9032\u4e00\u6b65\u7684\u52d5\u4f5c."},
						
						{"m7"		,		"\u5c07 {0} \u79fb\u81f3 {1}"}, 
						{"m7@args"	,	new String[] {"\u539f\u59cb\u6a94\u6848\u540d\u7a31", "\u65b0\u6a94\u6848\u540d\u7a31"}},
						{"m7@cause" ,	"\u8a2d\u5b9a\u6a94\u8f49\u63db\u516c\u7528\u7a0b\u5f0f\u5df2\u7d93\u5efa\u7acb\u8a2d\u5b9a\u6a94\u7684\u5099\u4efd. \u5099\u4efd\u6a94\u7684\u540d\u7a31\u70ba {1}."}, 
						{"m7@action",    "\u4e0d\u9700\u8981\u518d\u6709\u9032\u4e00\u6b65\u7684\u52d5\u4f5c."},
						
						{"m8"		,		"\u8f49\u63db\u8a2d\u5b9a\u6a94: {0} \u767c\u751f\u932f\u8aa4"},
						{"m8@args"	,	new String[] {"\u6a94\u6848\u540d\u7a31"}},
						{"m8@cause" ,	"\u5f9e\u5c07\u6a94\u6848 {0} \u5167\u7684\u8a2d\u5b9a\u6a94\u5f9e\u5e8f\u5217\u5316\u8f49\u63db\u6210\u985e\u5225\u6a94\u6848\u683c\u5f0f\u6642\u767c\u751f\u932f\u8aa4. \u8acb\u53c3\u95b1\u6b64\u8a0a\u606f\u4e4b\u5f8c\u7684\u932f\u8aa4\u8a73\u7d30\u8cc7\u8a0a."},
						{"m8@action",    "\u53c3\u95b1\u932f\u8aa4\u8a73\u7d30\u8cc7\u8a0a\u4e26\u9069\u7576\u52a0\u4ee5\u4fee\u6b63."},
						
						{"m9"		,		"\u7528\u6cd5"}, 
						{"m10"		,		"\u4e0d\u7de8\u8b6f\u7522\u751f\u7684 Java \u6a94\u6848"},
						{"m11"		,		"\u7de8\u8b6f Java \u6a94\u6848\u5f8c\u79fb\u9664"},
						{"m12"		,		"\u8f49\u63db ser \u6a94\u6848\u5f8c\u79fb\u9664"},
						{"m13"		,		"\u8f49\u63db ser \u6a94\u6848\u5f8c\u91cd\u65b0\u547d\u540d (\u79fb\u52d5) (\u9644\u52a0 \"{0}\")"},
						
						{"m14"		,		"\u7121\u6cd5\u522a\u9664 {0}"}, 
						{"m14@args"	,	new String[] {"\u6a94\u6848\u540d\u7a31"}},
						{"m14@cause" ,	"\u8a2d\u5b9a\u6a94 {0} \u7121\u6cd5\u7531\u8a2d\u5b9a\u6a94\u8f49\u63db\u516c\u7528\u7a0b\u5f0f\u79fb\u9664."},
						{"m14@action",    "\u9a57\u8b49 {0} \u6307\u5b9a\u7684\u6a94\u6848\u662f\u5426\u6709\u6b63\u78ba\u7684\u6b0a\u9650."},
						
						{"m15"		,		"\u7121\u6cd5\u5c07 {0} \u79fb\u81f3 {1}"}, 
						{"m15@args"	,	new String[] {"\u539f\u59cb\u6a94\u6848\u540d\u7a31", "\u65b0\u6a94\u6848\u540d\u7a31"}},
						{"m15@cause" ,	"\u8a2d\u5b9a\u6a94 {0} \u7121\u6cd5\u7531\u8a2d\u5b9a\u6a94\u8f49\u63db\u516c\u7528\u7a0b\u5f0f\u91cd\u65b0\u547d\u540d\u70ba {1}."},
						{"m15@action",    "\u9a57\u8b49\u6a94\u6848\u548c\u8f38\u51fa\u76ee\u9304\u662f\u5426\u6709\u6b63\u78ba\u7684\u6b0a\u9650."},
						};
	
	/**
	 * Accessor method: return the array of key,text pairs.
	 * <p>
	 * @return array of key,text pairs.
	 */
	public Object[][] getContents()
	{
		// Hands back the one shared static table, not a copy, which ListResourceBundle turns into
		// its key lookup; a row with a missing key or value would break that lookup, so every row
		// must keep its two cells. Values are either a String or, for "@args" keys, a String[],
		// and getString on an "@args" key fails with a ClassCastException, so those rows are read
		// through getStringArray. Each "@args" array lists one description per placeholder in the
		// base text: m15 uses {0} and {1} and its array has two entries, and m3 likewise has two
		// entries for its two option names.
		return contents;
	}
}
