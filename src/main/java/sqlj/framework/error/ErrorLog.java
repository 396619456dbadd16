package sqlj.framework.error;

/**
 * Receives the errors found while reading and translating a source file.
 */
public interface ErrorLog
{
  /** Adds an entry without a location. */
  void addEntry(LogEntry entry);

  /** Adds an entry found at the given line and column of the current file. */
  void addEntry(LogEntry entry, int line, int column);

  /** The number of entries counted as errors so far. */
  int errorCount();

  /** The file being read, named in the entries. */
  String getFileName();

  /**
   * Entries added afterwards name this file.
   */
  void setFileName(String fileName);
}
