/*
 * Mutable single-value holder in which layers keep a field's value for one object.
 */
package jcop.lang;

public class LayeredState<T> {
	private T val;
	
	public LayeredState()	{	}
	public LayeredState(Object val){
		set((T)val);
	}
	
	public void set(T val){
		this.val = val;
	}
	public T get(){
		return val;
	}
}
