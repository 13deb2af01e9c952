package jcop.lang;

import java.util.ArrayList;
import java.util.List;

/**
 * The ordered layers in force. A call starts at firstLayer() and each layer passes it on with
 * next(this); past the last layer, the base layer runs the members' base variants.
 */
public class Composition {
  private static final ConcreteLayer BASE = new BaseLayer();
  private static Composition current = new Composition(new ArrayList<ConcreteLayer>());
  private final List<ConcreteLayer> layers;

  private Composition(List<ConcreteLayer> layers) {
    this.layers = layers;
  }

  public static Composition current() {
    return current;
  }

  public static void setComposition(Composition composition) {
    current = composition;
  }

  /**
   * Puts in force a composition with the given layers, in list order, in front of this one's,
   * and returns the composition it replaced, for the caller to restore.
   */
  public Composition activateLayer(List<Layer> activated) {
    List<ConcreteLayer> inForce = new ArrayList<ConcreteLayer>();
    for (Layer layer : activated) {
      inForce.add((ConcreteLayer) layer);
    }
    for (ConcreteLayer layer : layers) {
      if (!inForce.contains(layer)) {
        inForce.add(layer);
      }
    }
    Composition replaced = current;
    current = new Composition(inForce);
    return replaced;
  }

  public ConcreteLayer firstLayer() {
    return layers.isEmpty() ? BASE : layers.get(0);
  }

  public ConcreteLayer next(Layer layer) {
    int index = layers.indexOf(layer) + 1;
    return index < layers.size() ? layers.get(index) : BASE;
  }
}
