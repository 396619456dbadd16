/*
 * Supplies Simplified Chinese display text for the SQLJ translator's option help and error
 * explanations as a java.util.ListResourceBundle. ResourceBundle.getBundle picks this class by its
 * _zh_CN suffix only when the requested locale has language zh and country CN; a bare zh locale
 * searches for a _zh class instead and never reaches this one. It holds the same keys as the
 * Turkish bundle, so a caller can switch locales without changing the key names it asks for.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class TranslatorOptionsText_zh_CN extends ListResourceBundle
{
  /**
   * Returns the static array itself rather than a copy. ListResourceBundle calls this once and
   * loads every pair into its own lookup map, so a pair that is not exactly a String key followed
   * by a non-null value makes that first lookup fail with an exception instead of being skipped.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Lookup goes through a map, so the order of pairs only matters if a key repeats, in which case
   * the later pair wins. Unlike the Turkish table, each boolean option's .range text keeps the
   * accepted spellings yes, no, true, false, on, off, 1 and 0 in Latin letters inside the
   * parentheses, and only the word before them is translated. The codegen range keeps iso and
   * oracle as literal names, and the \" inside the encoding description is a Java escape that puts
   * real quote marks around file.encoding in the text. The comma after a value or after the last
   * pair is legal Java and adds no element.
   */
  static final Object[][] contents =
    {
      { "cause",
        "\u539F\u56E0:"
      },

      { "action",
        "\u64CD\u4F5C:"
      },

      { "help.description",
        "\u663E\u793A\u5E2E\u52A9\u6458\u8981"
      },
      { "version.description",
        "\u663E\u793A\u5DE5\u4F5C\u7248\u672C\u53F7"
      },
      { "props.range",
        "\u6587\u4EF6\u540D"
      },
      { "props.description",
        "\u4ECE\u4E2D\u52A0\u8F7D\u9009\u9879\u7684\u5C5E\u6027\u6587\u4EF6\u540D"
      },
      { "compile.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "compile.description",
        "\u6253\u5F00\u6216\u5173\u95ED\u5BF9\u751F\u6210\u7684 Java \u6587\u4EF6\u7684\u7F16\u8BD1"
      },
      { "profile.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "profile.description",
        "\u6253\u5F00\u6216\u5173\u95ED\u6982\u8981\u6587\u4EF6\u7684\u81EA\u5B9A\u4E49"
      },
      { "status.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "status.description",
        "\u6253\u5F00\u6216\u5173\u95ED\u5BF9 SQLJ \u5904\u7406\u7684\u7ACB\u5373\u72B6\u6001\u663E\u793A"
      },
      { "log.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "log.description",
        "\u5141\u8BB8\u7528\u6237\u4F20\u9012 java \u7F16\u8BD1\u5668\u4E2D\u7684\u65E5\u5FD7\u4EE5\u8FDB\u884C\u884C\u53F7\u6620\u5C04\u7684\u6807\u5FD7"
      },
      { "v.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "v.description",
        "\u8BF7\u6C42\u8BE6\u5C3D\u7684\u884C\u6620\u5C04\u4FE1\u606F"
      },
      { "linemap.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "linemap.description",
        "\u4ECE sqlj \u6E90\u6587\u4EF6\u6253\u5F00\u6216\u5173\u95ED\u5E26\u6709\u884C\u53F7\u7684\u7C7B\u6587\u4EF6\u7684\u4F7F\u7528\u65B9\u6CD5\u3002"
      },
      { "jdblinemap.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "jdblinemap.description",
        "\u529F\u80FD\u4E0E -linemap \u7C7B\u4F3C, \u4F46\u5B83\u4F7F\u7528\u4E86 Java \u6587\u4EF6\u540D, \u5E76\u4E14\u7528 .sqlj \u6587\u4EF6\u8986\u76D6 .java \u6587\u4EF6\u3002\u8FD9\u5141\u8BB8\u5728\u6240\u7528\u7684\u7C7B\u4E0A\u4F7F\u7528 JDB\u3002"
      },
      { "checksource.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "checksource.description",
        "\u89E3\u6790\u7C7B\u578B\u65F6, \u6253\u5F00\u6216\u5173\u95ED\u6E90\u6587\u4EF6 (.sqlj \u548C .java) \u68C0\u67E5\u3002"
      },
      { "checkfilename.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "checkfilename.description",
        "\u6253\u5F00\u6216\u5173\u95ED\u9A8C\u8BC1\u516C\u7528\u7C7B\u7684\u6E90\u6587\u4EF6\u540D\u662F\u5426\u4E0E Java \u7C7B\u540D\u5BF9\u5E94\u3002"
      },
      { "codegen.range",
        "iso, oracle \u6216 Java \u7C7B\u540D"
      },
      { "codegen.description",
        "\u4EE3\u7801\u751F\u6210\u5668\u7684\u540D\u79F0\u3002\u540D\u79F0 ansi \u548C iso \u662F\u540C\u4E49\u8BCD\u3002\u4E5F\u53EF\u4EE5\u662F\u5B9E\u73B0 sqlj.framework.codegen.CodeGeneratorFactory \u7684 Java \u7C7B\u540D\u3002\u7528\u4E8E\u4ECE .sqlj \u4EE3\u7801\u751F\u6210 .java \u548C .ser \u6587\u4EF6\u3002"
      },
      { "parse.range",
        "\u4EC5\u9650\u8054\u673A, \u4EC5\u9650\u8131\u673A, \u4E24\u8005\u7686\u662F, \u4E24\u8005\u7686\u5426\u6216 Java \u7C7B\u540D"
      },
      { "parse.description",
        "\u6307\u5B9A SQL \u8BED\u6CD5\u5206\u6790\u673A\u5236\u3002Java \u7C7B\u540D\u53EF\u4EE5\u662F\u5B9E\u65BD sqlj.framework.checker.SimpleChecker \u7684 Java \u7C7B\u7684\u540D\u79F0, \u5E76\u5177\u6709 0 \u53C2\u6570\u6784\u9020\u5668\u3002\u7528\u4E8E\u5BF9\u5D4C\u5165 SQLJ \u7A0B\u5E8F\u7684 SQL \u8BED\u53E5\u8FDB\u884C\u8BED\u6CD5\u5206\u6790\u3002"
      },
      { "bind-by-identifier.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "bind-by-identifier.description",
        "\u5C06\u6B64\u9009\u9879\u8BBE\u7F6E\u4E3A true \u540E, SQL \u8BED\u53E5\u4E2D\u591A\u6B21\u51FA\u73B0\u7684\u540C\u4E00\u5BBF\u4E3B\u53D8\u91CF\u5C06\u88AB\u8BC6\u522B\u4E3A\u4E00\u4E2A\u53C2\u6570, \u5E76\u4F5C\u4E3A\u4E00\u4E2A\u53C2\u6570\u6765\u5904\u7406\u3002\u5426\u5219, \u591A\u6B21\u51FA\u73B0\u7684\u540C\u4E00\u5BBF\u4E3B\u53D8\u91CF\u4F1A\u88AB\u5F53\u4F5C\u4E0D\u540C\u7684\u53C2\u6570\u5904\u7406\u3002"
      },
      { "explain.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "explain.description",
        "\u6253\u5F00\u6216\u5173\u95ED\u9519\u8BEF\u6D88\u606F\u7684\u539F\u56E0/\u64CD\u4F5C\u89E3\u91CA\u3002"
      },
      { "ser2class.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "ser2class.description",
        "\u6253\u5F00\u6216\u5173\u95ED\u4E32\u884C\u5316\u7684\u6982\u8981\u6587\u4EF6\u5411\u7C7B\u6587\u4EF6\u7684\u8F6C\u6362\u3002\u8FD9\u5BF9\u4E8E\u5728\u67D0\u4E9B\u6D4F\u89C8\u5668\u4E2D\u8FD0\u884C SQLJ \u53EF\u6267\u884C\u6587\u4EF6\u662F\u5FC5\u4E0D\u53EF\u5C11\u7684\u3002"
      },
      { "encoding.range",
        "Java \u7F16\u7801"
      },
      { "encoding.description",
        "\u6307\u5B9A\u6E90\u6587\u4EF6\u7684\u8F93\u5165\u548C\u8F93\u51FA\u7F16\u7801\u3002\u5982\u679C\u672A\u6307\u5B9A\u8BE5\u9009\u9879, \u5C31\u4F1A\u4ECE\u7CFB\u7EDF\u5C5E\u6027 \"file.encoding\" \u63D0\u53D6\u6587\u4EF6\u7F16\u7801\u3002"
      },
      { "d.range",
        "\u76EE\u5F55"
      },
      { "d.description",
        "\u5B58\u653E\u751F\u6210\u7684 *.ser \u6587\u4EF6\u7684\u6839\u76EE\u5F55\u3002\u6B64\u9009\u9879\u4E5F\u88AB\u4F20\u9012\u5230 Java \u7F16\u8BD1\u5668\u3002"
      },
      { "compiler-executable.range",
        "\u6587\u4EF6\u540D"
      },
      { "compiler-executable.description",
        "Java \u7F16\u8BD1\u5668\u53EF\u6267\u884C\u6587\u4EF6\u7684\u540D\u79F0"
      },
      { "compiler-encoding-flag.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "compiler-encoding-flag.description",
        "\u6307\u5B9A Java \u7F16\u8BD1\u5668\u662F\u5426\u80FD\u8BC6\u522B -encoding \u6807\u5FD7"
      },
      { "compiler-pipe-output-flag.range",
        "\u5E03\u5C14\u503C (yes,no, true,false, on,off, 1,0)"
      },
      { "compiler-pipe-output-flag.description",
        "\u6307\u5B9A Java \u7F16\u8BD1\u5668\u662F\u5426\u80FD\u8BC6\u522B javac.pipe.output \u7CFB\u7EDF\u5C5E\u6027"
      },
      { "compiler-output-file.range",
        "\u6587\u4EF6\u540D"
      },
      { "compiler-output-file.description",
        "\u6355\u83B7 Java \u7F16\u8BD1\u5668\u7684\u8F93\u51FA\u5185\u5BB9\u7684\u6587\u4EF6\u540D\u3002\u5982\u679C\u672A\u7ED9\u51FA\u8BE5\u6587\u4EF6\u540D, \u5C31\u4F1A\u8F93\u51FA\u5230\u6807\u51C6\u8F93\u51FA\u8BBE\u5907\u4E0A\u3002",
      },
      { "default-customizer.range",
        "Java \u7C7B\u540D"
      },
      { "default-customizer.description",
        "\u9ED8\u8BA4\u4F7F\u7528\u7684\u6982\u8981\u6587\u4EF6 customizer \u7684\u540D\u79F0\u3002"
      },
    };
}
