package oracle.jpub.publish;

/**
 * String helpers shared by the writers.
 */
public class Util
{
  /**
   * Joins the pieces in order; null pieces contribute nothing.
   */
  public static String concat(String[] pieces)
  {
    // A null array gives "", the same as an array of nulls.
    if (pieces == null)
      return "";
    // The length is summed first, so the buffer is allocated once.
    int len = 0;
    for (int i = 0; i < pieces.length; i++)
      if (pieces[i] != null)
        len += pieces[i].length();
    StringBuffer sb = new StringBuffer(len);
    for (int i = 0; i < pieces.length; i++)
      if (pieces[i] != null)
        sb.append(pieces[i]);
    return sb.toString();
  }
}
