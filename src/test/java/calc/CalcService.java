package calc;

/** A web-service interface with one port (ProxyTest). */
public interface CalcService extends javax.xml.rpc.Service
{
  /**
   * This is the service's only port getter, and it may throw the checked ServiceException.
   */
  Calc getCalcPort() throws javax.xml.rpc.ServiceException;
}
