package oracle.jpub.publish;

/**
 * Token literal values.
 *
 */
public interface IntypeParserConstants {

  /**
   * These values index tokenImage and serve as the bit positions in the parser's jj_la1_0 masks,
   * so they must not be renumbered on their own.
   */
  int EOF = 0;
  /** RegularExpression Id. */
  int SINGLE_LINE_COMMENT = 6;
  /** RegularExpression Id. */
  int MULTI_LINE_COMMENT = 7;
  /** RegularExpression Id. */
  int AS = 8;
  /** RegularExpression Id. */
  int GENERATE = 9;
  /** RegularExpression Id. */
  int IMPLEMENTS = 10;
  /** RegularExpression Id. */
  int PACKAGE = 11;
  /** RegularExpression Id. */
  int SQLSTATEMENTS_TYPE = 12;
  /** RegularExpression Id. */
  int SQLSTATEMENTS_METHOD = 13;
  /** RegularExpression Id. */
  int SQL = 14;
  /** RegularExpression Id. */
  int TRANSLATE = 15;
  /** RegularExpression Id. */
  int TOPLEVEL = 16;
  /** RegularExpression Id. */
  int TYPE = 17;
  /** RegularExpression Id. */
  int VERSION = 18;
  /** RegularExpression Id. */
  int IDENTIFIER = 19;
  /** RegularExpression Id. */
  int LETTER = 20;
  /** RegularExpression Id. */
  int DIGIT = 21;
  /** RegularExpression Id. */
  int STRING_LITERAL = 22;
  /** RegularExpression Id. */
  int HEX_DIGIT = 23;
  /** RegularExpression Id. */
  int ASSIGN = 24;
  /** RegularExpression Id. */
  int DOT = 25;
  /** RegularExpression Id. */
  int COMMA = 26;
  /** RegularExpression Id. */
  int PLUS = 27;
  /** RegularExpression Id. */
  int LPAREN = 28;
  /** RegularExpression Id. */
  int RPAREN = 29;
  /** RegularExpression Id. */
  int PERCENT = 30;

  /** Lexical state. */
  int DEFAULT = 0;

  /** Literal token values. */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "\"\\f\"",
    "<SINGLE_LINE_COMMENT>",
    "<MULTI_LINE_COMMENT>",
    "<AS>",
    "<GENERATE>",
    "<IMPLEMENTS>",
    "<PACKAGE>",
    "\"SQLSTATEMENTS_TYPE\"",
    "\"SQLSTATEMENTS_METHOD\"",
    "<SQL>",
    "<TRANSLATE>",
    "<TOPLEVEL>",
    "<TYPE>",
    "<VERSION>",
    "<IDENTIFIER>",
    "<LETTER>",
    "<DIGIT>",
    "<STRING_LITERAL>",
    "<HEX_DIGIT>",
    "\"=\"",
    "\".\"",
    "\",\"",
    "\"+\"",
    "\"(\"",
    "\")\"",
    "\"%\"",
  };

}
