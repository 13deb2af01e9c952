package jcop.lang;

/**
 * Describes one member that a layer adapts: its class, modifiers, return and parameter types,
 * and the layer method that dispatches to it.
 */
public class PartialMethod {
  private final Layer layer;
  private final String name;
  private final String className;
  private final int modifiers;
  private final String returnType;
  private final String[] parameterTypeNames;
  private final String[] exceptionNames;
  private final String dispatchMethodName;

  public PartialMethod(Layer layer, String name, String className, int modifiers, String returnType, String[] parameterTypeNames, String[] exceptionNames, String dispatchMethodName) {
    this.layer = layer;
    this.name = name;
    this.className = className;
    this.modifiers = modifiers;
    this.returnType = returnType;
    this.parameterTypeNames = parameterTypeNames;
    this.exceptionNames = exceptionNames;
    this.dispatchMethodName = dispatchMethodName;
  }
}
