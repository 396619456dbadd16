/*
 * Implements the SQLJ ErrorLog used by IntypeParser by sending each log entry's text to an
 * AbstractMessages handler and counting it as an error. Line and column positions are ignored. The
 * warning count changes only through incWarningCount.
 */
package oracle.jpub;

import oracle.jpub.mesg.AbstractMessages;
import oracle.jpub.publish.JavaOptions;

import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.LogEntry;
import sqlj.framework.error.Position;

public class JpubErrorLog implements ErrorLog {
  /**
   * Fallback handler that prints to standard output, with a stack trace first in debug mode.
   */
  private static AbstractMessages m_am_default = new AbstractMessages() {
    public void handleException(Exception e) {
      if (JavaOptions.DEBUG())
        e.printStackTrace();
      printError(e.toString());
    }
    public void printError(String s) {
      System.out.println(s);
    }
  };
  private AbstractMessages m_am;
  int m_errorCount = 0;
  int m_warningCount = 0;
  String m_fileName = null;

  public JpubErrorLog() {
    this(m_am_default);
  }

  public JpubErrorLog(AbstractMessages am) {
    // A null handler falls back to the shared default.
    m_am = (am == null) ? m_am_default : am;
  }
  
  /**
   * Every entry counts as an error, whatever its kind.
   */
  public void addEntry(LogEntry entry){
    incErrorCount();
    m_am.printError(entry.toString());
  }
  
  public void addEntry(LogEntry entry,
                       int sl,
                       int sc) {
    // Position is ignored; delegate to addEntry(LogEntry)
    addEntry(entry);
  }

  public void addEntryRegion(LogEntry entry, 
                             int sl,
                             int sc,
                             int el,
                             int ec) {
    // Region is ignored; delegate to addEntry(LogEntry)
    addEntry(entry);
  }
  
  public int errorCount() {
    return m_errorCount;
  }
  public static AbstractMessages getDefaultAbstractMessages() {
    return m_am_default;
  }
  public Position getDefaultRegion() {
    return null;
  }
  public String getFileName() {
    return m_fileName;
  }
  public void incErrorCount(){
    ++m_errorCount;
  }
  public void incWarningCount(){
    ++m_warningCount;
  }
  public void setFileName(String s){
    m_fileName = s;
  }
  public int warningCount() {
    return m_warningCount;
  }
}
