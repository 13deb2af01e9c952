// Plain stand-in for Qt Jambi 4: the object tree and signals that connect to slots by name.
package com.trolltech.qt.core;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QObject {
	private QObject parent;
	private final List<QObject> children = new ArrayList<QObject>();

	public QObject() {
	}

	public QObject(QObject parent) {
		setParent(parent);
	}

	public QObject parent() {
		return parent;
	}

	public void setParent(QObject parent) {
		if (this.parent != null) {
			this.parent.children.remove(this);
		}
		this.parent = parent;
		if (parent != null) {
			parent.children.add(this);
		}
	}

	/**
	 * All descendants of the given type, depth first, in creation order.
	 */
	public <T> List<T> findChildren(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (QObject child : children) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			found.addAll(child.findChildren(type));
		}
		return found;
	}

	/**
	 * connect("name(Types)") binds the receiver's method of that name and arity, whatever its
	 * access; emit hands each slot as many leading arguments as it takes.
	 */
	public static class AbstractSignal {
		private final List<Object[]> slots = new ArrayList<Object[]>();

		public void connect(Object receiver, String signature) {
			String name = signature.substring(0, signature.indexOf('(')).trim();
			String types = signature.substring(signature.indexOf('(') + 1, signature.lastIndexOf(')')).trim();
			int arity = types.isEmpty() ? 0 : types.split(",").length;
			for (Class<?> type = receiver.getClass(); type != null; type = type.getSuperclass()) {
				for (Method method : type.getDeclaredMethods()) {
					if (method.getName().equals(name) && method.getParameterCount() == arity) {
						method.setAccessible(true);
						slots.add(new Object[] { receiver, method });
						return;
					}
				}
			}
			throw new IllegalArgumentException("No such slot: " + receiver.getClass().getName() + "." + signature);
		}

		protected void emitArgs(Object... args) {
			for (Object[] slot : new ArrayList<Object[]>(slots)) {
				Method method = (Method) slot[1];
				try {
					method.invoke(slot[0], Arrays.copyOf(args, method.getParameterCount()));
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
				}
			}
		}
	}

	public static class Signal0 extends AbstractSignal {
		public void emit() {
			emitArgs();
		}
	}

	public static class Signal1<A> extends AbstractSignal {
		public void emit(A a) {
			emitArgs(a);
		}
	}
}
