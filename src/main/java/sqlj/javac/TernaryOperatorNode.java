/*
 * Models a three-operand conditional expression: the first operand is the condition and the other
 * two are the alternative results. The constructor keeps the three operand nodes and the text of
 * both operator tokens. getType checks the operands' types and caches the result, reporting errors
 * only on its first call. getValue evaluates all three operands, and getTextTo rebuilds the source
 * text. Scope and package-name changes are passed down to every operand.
 */
package sqlj.javac;

import sqlj.framework.JSClass;

public class TernaryOperatorNode extends ExpressionNode
{
  /**
   * getValue evaluates only while this holds 129; any other value makes it throw
   * IllegalAccessException. Nothing in this class changes the value.
   */
  int operator = 129;
  ExpressionNode operand1;
  String operatorText1;
  ExpressionNode operand2;
  String operatorText2;
  ExpressionNode operand3;
  /**
   * Stays null until the first getType call, which always sets it, so later calls return the
   * cached type and report no errors again.
   */
  private JSClass m_type = null;

  TernaryOperatorNode(JavaParserImpl a_reporter, ExpressionNode op1,
      Token oper1, ExpressionNode op2, Token oper2, ExpressionNode op3)
  {
    super(a_reporter);
    operand1 = op1;
    operatorText1 = oper1.getText();
    operand2 = op2;
    operatorText2 = oper2.getText();
    operand3 = op3;
  }

  public int getColumn()
  {
    // The node's position is the position of its condition, which is the first token of the
    // expression.
    return operand1.getColumn();
  }

  public int getRow()
  {
    return operand1.getRow();
  }

  /**
   * No spaces are added, so "a?b:c" is rebuilt from the three operand texts and the two stored
   * operator strings.
   */
  public final void getTextTo(StringBuffer buffer)
  {
    operand1.getTextTo(buffer);
    buffer.append(operatorText1);
    operand2.getTextTo(buffer);
    buffer.append(operatorText2);
    operand3.getTextTo(buffer);
  }

  JSClass getType()
  {
    if (m_type == null)
    {
      JSClass arg1Type = operand1.getType();
      JSClass arg2Type = operand2.getType();
      JSClass arg3Type = operand3.getType();
      
      // Starts as invalid, so a failed check below leaves an invalid type. Error 22 is skipped
      // when the condition is already invalid, so an error is not reported twice.
      m_type = JSClass.invalid_TYPE;
      if ((!isInvalidType(arg1Type)) && (!isBooleanType(arg1Type)))
        Error(22);

      // Checks run in this order: numeric promotion, then both boolean, then assignability each
      // way. For example, int with double promotes, and a String branch with an Object branch
      // gives Object. Error 23 is raised only when neither branch is already invalid.
      if (arg2Type.isNumericType() && arg3Type.isNumericType())
        m_type = arg2Type.promoteBinaryNumeric(arg3Type);
      else if (isBooleanType(arg2Type) && isBooleanType(arg3Type))
        m_type = JSClass.boolean_TYPE;
      else if (arg2Type.isAssignableFrom(arg3Type))
        m_type = arg2Type;
      else if (arg3Type.isAssignableFrom(arg2Type))
        m_type = arg3Type;
      else if ((!isInvalidType(arg2Type)) && (!isInvalidType(arg3Type)))
        Error(23);
    }
    return m_type;
  }

  public Object getValue() throws IllegalAccessException
  {
    if (operator == 129)
    {
      // Both branches are evaluated before the choice is made, so a failing branch throws even
      // when it would not be selected.
      boolean condition = ExpressionNode.booleanValueOf(operand1.getValue());
      Object arg2 = operand2.getValue();
      Object arg3 = operand3.getValue();

      return condition ? arg2 : arg3;
    }

    throw new IllegalAccessException("Ternary operator: " + operatorText1 + " "
        + operatorText2);
  }

  private boolean isBooleanType(JSClass jsc)
  {
    return (jsc == JSClass.boolean_TYPE);
  }

  @SuppressWarnings("nls")
  public boolean isConstant()
  {
    return operand1.isConstant() && operand2.isConstant()
        && operand3.isConstant();
  }

  @SuppressWarnings("nls")
  void scopeChanged()
  {
    operand1.setScope(getScope());
    operand2.setScope(getScope());
    operand3.setScope(getScope());
  }
  
  public void setPackageName(String a_pkgName)
  {
    super.setPackageName(a_pkgName);
    if (operand1 != null)
      operand1.setPackageName(a_pkgName);
    if (operand2 != null)
      operand2.setPackageName(a_pkgName);
    if (operand3 != null)
      operand3.setPackageName(a_pkgName);
  }
}
