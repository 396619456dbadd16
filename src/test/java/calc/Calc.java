package calc;

/** A web-service port, as the web-service compile tool writes it (ProxyTest). */
public interface Calc extends java.rmi.Remote
{
  int add(int a, int b) throws java.rmi.RemoteException;
  void reset() throws java.rmi.RemoteException;
}
