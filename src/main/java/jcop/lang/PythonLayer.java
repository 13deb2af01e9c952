/*
 * Declares a layer that registers only its name, adding no partial methods or field accessors of
 * its own.
 */
package jcop.lang;

public class PythonLayer extends ConcreteLayer {
    public static final PythonLayer PythonLayer = new PythonLayer();

    public PythonLayer(){
        super("PythonLayer");
    }

    /* template method */
    public PythonLayer newInstance() {
        // Returns a new layer, not the shared static instance.
        return new PythonLayer();
    }
}
