package jcop.lang;

import java.util.HashMap;
import java.util.Map;

/**
 * A named layer. Each generated layer fills partialMethodSignatures with the members it adapts,
 * keyed by their full signature.
 */
public class Layer {
  private final String name;
  protected final Map<String, PartialMethod> partialMethodSignatures = new HashMap<String, PartialMethod>();

  public Layer(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
