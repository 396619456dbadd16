package calc;

/** The service implementation; its port adds locally (ProxyTest). */
public class CalcService_Impl
{
  public Calc getCalcPort()
  {
    return new Calc() {
      public int add(int a, int b) { return a + b; }
      public void reset() {}
    };
  }
}
