package sqlj.runtime.profile;

/**
 * What a SET TRANSACTION statement sets: the access mode (1 read only, 2 read write, 3 not given)
 * and the isolation level (a java.sql.Connection TRANSACTION_ value, 0 when not given).
 */
public class SetTransactionDescriptor
{
  private final int m_accessMode;
  private final int m_isolationLevel;

  /**
   * Values are stored unchecked, so callers must keep to 1 to 3 and to the TRANSACTION_ constants
   * or 0.
   */
  public SetTransactionDescriptor(int accessMode, int isolationLevel)
  {
    m_accessMode = accessMode;
    m_isolationLevel = isolationLevel;
  }

  public int getAccessMode()
  {
    return m_accessMode;
  }

  public int getIsolationLevel()
  {
    return m_isolationLevel;
  }
}
