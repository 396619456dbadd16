package calc;

/** A web-service port (ProxyTest). */
public interface Calc extends java.rmi.Remote
{
  /**
   * Both methods declare RemoteException, as every method of a java.rmi.Remote interface must.
   */
  int add(int a, int b) throws java.rmi.RemoteException;
  Point where(int n) throws java.rmi.RemoteException;
}
