package calc;

/** The service implementation (ProxyTest). */
public class CalcService_Impl
{
  /**
   * This always returns null, and the class does not declare that it implements CalcService.
   */
  public Calc getCalcPort() { return null; }
}
