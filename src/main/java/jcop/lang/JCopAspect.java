/*
 * Intercepts reads and writes of six fields: outline, outlineModel, codeToolbar, formatMenu and
 * formatToolbar on TextEditor, and javaKeywords on SyntaxHighlighter. Each access is redirected to
 * a LayeredState obtained from the current composition's first layer. Each field has one around
 * advice for writes, one for reads, and a static helper that runs the intercepted access through
 * its closure. A single instance is created during class initialization and exposed through
 * aspectOf and hasAspect. For example, with RTFWidgets first, assigning editor.formatMenu stores
 * the menu in that layer's state, and the next read of formatMenu returns that same menu.
 */
package jcop.lang;

import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QToolBar;
import com.trolltech.qt.gui.QWidget;

import hpi.cjedit.context.programming.OutlineModel;
import hpi.cjedit.ui.SyntaxHighlighter;
import hpi.cjedit.ui.TextEditor;
import hpi.cjedit.ui.toolbars.FormatToolbar;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// routes reads and writes of layered fields to the state held by the first active layer
@Aspect
public class JCopAspect {
	/**
	 * Keeps the exception thrown while creating the singleton, so aspectOf can report why no
	 * instance exists.
	 */
	private static Throwable ajc$initFailureCause;
	/**
	 * The instance the advice runs on; stays null if creation failed during class initialization.
	 */
	public static JCopAspect ajc$perSingletonInstance;

	static {
		// Creation errors are caught rather than propagated, so loading the class cannot fail
		// here; the failure surfaces later through aspectOf.
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}

	/**
	 * Write advice: the closure is never run, so the outline field itself is not assigned and the
	 * value lives only in the first layer's state for this editor.
	 */
	@Around(value = "(set(com.trolltech.qt.gui.QWidget hpi.cjedit.ui.TextEditor.outline) && (args(obj) && target(thisObj)))", argNames = "obj,thisObj,ajc$aroundClosure")
	public void ajc$around$jcop_lang_JCopAspect$1$8dbc1aa8(QWidget obj, TextEditor thisObj, AroundClosure ajc$aroundClosure) {
		// Composition.current() is looked up twice, once to pick the first layer and once to hand
		// the accessor the composition it belongs to; the returned LayeredState receives the
		// value.
		Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outline(thisObj, Composition.current()).set(obj);
	}

	/**
	 * Runs the intercepted write with the given value and target; voidValue drops the closure's
	 * result because a field set yields no value.
	 */
	static void ajc$around$jcop_lang_JCopAspect$1$8dbc1aa8proceed(QWidget widget, TextEditor editor, AroundClosure closure) throws Throwable {
		Conversions.voidValue(closure.run(new Object[]{widget, editor}));
	}

	/**
	 * Read advice: the result comes from the first layer's state, not the field, so reads see what
	 * a write stored under the same first layer; if the first layer changes in between, a
	 * different state may be consulted.
	 */
	@Around(value = "(get(com.trolltech.qt.gui.QWidget hpi.cjedit.ui.TextEditor.outline) && target(thisObj))", argNames = "thisObj,ajc$aroundClosure")
	public Object ajc$around$jcop_lang_JCopAspect$2$33079498(TextEditor thisObj, AroundClosure ajc$aroundClosure) {
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outline(thisObj, Composition.current()).get();
	}

	/**
	 * Runs the intercepted read with the target as its only argument and returns what the closure
	 * yields.
	 */
	static Object ajc$around$jcop_lang_JCopAspect$2$33079498proceed(TextEditor editor, AroundClosure closure) throws Throwable {
		return closure.run(new Object[]{editor});
	}

	/**
	 * Same write redirection as outline, applied to outlineModel.
	 */
	@Around(value = "(set(hpi.cjedit.context.programming.OutlineModel hpi.cjedit.ui.TextEditor.outlineModel) && (args(obj) && target(thisObj)))", argNames = "obj,thisObj,ajc$aroundClosure")
	public void ajc$around$jcop_lang_JCopAspect$3$c6e3bb7(OutlineModel obj, TextEditor thisObj, AroundClosure ajc$aroundClosure) {
		Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outlineModel(thisObj, Composition.current()).set(obj);
	}

	static void ajc$around$jcop_lang_JCopAspect$3$c6e3bb7proceed(OutlineModel model, TextEditor editor, AroundClosure closure) throws Throwable {
		Conversions.voidValue(closure.run(new Object[]{model, editor}));
	}

	@Around(value = "(get(hpi.cjedit.context.programming.OutlineModel hpi.cjedit.ui.TextEditor.outlineModel) && target(thisObj))", argNames = "thisObj,ajc$aroundClosure")
	public Object ajc$around$jcop_lang_JCopAspect$4$46259969(TextEditor thisObj, AroundClosure ajc$aroundClosure) {
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outlineModel(thisObj, Composition.current()).get();
	}

	static Object ajc$around$jcop_lang_JCopAspect$4$46259969proceed(TextEditor editor, AroundClosure closure) throws Throwable {
		return closure.run(new Object[]{editor});
	}

	/**
	 * codeToolbar follows the same pattern; the layer's accessor decides which state slot is used.
	 */
	@Around(value = "(set(com.trolltech.qt.gui.QToolBar hpi.cjedit.ui.TextEditor.codeToolbar) && (args(obj) && target(thisObj)))", argNames = "obj,thisObj,ajc$aroundClosure")
	public void ajc$around$jcop_lang_JCopAspect$5$d999c887(QToolBar obj, TextEditor thisObj, AroundClosure ajc$aroundClosure) {
		Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_codeToolbar(thisObj, Composition.current()).set(obj);
	}

	static void ajc$around$jcop_lang_JCopAspect$5$d999c887proceed(QToolBar bar, TextEditor editor, AroundClosure closure) throws Throwable {
		Conversions.voidValue(closure.run(new Object[]{bar, editor}));
	}

	@Around(value = "(get(com.trolltech.qt.gui.QToolBar hpi.cjedit.ui.TextEditor.codeToolbar) && target(thisObj))", argNames = "thisObj,ajc$aroundClosure")
	public Object ajc$around$jcop_lang_JCopAspect$6$e267b01(TextEditor thisObj, AroundClosure ajc$aroundClosure) {
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_codeToolbar(thisObj, Composition.current()).get();
	}

	static Object ajc$around$jcop_lang_JCopAspect$6$e267b01proceed(TextEditor editor, AroundClosure closure) throws Throwable {
		return closure.run(new Object[]{editor});
	}

	/**
	 * With RTFWidgets first, this lands in that layer's formatMenu slot on the editor.
	 */
	@Around(value = "(set(com.trolltech.qt.gui.QMenu hpi.cjedit.ui.TextEditor.formatMenu) && (args(obj) && target(thisObj)))", argNames = "obj,thisObj,ajc$aroundClosure")
	public void ajc$around$jcop_lang_JCopAspect$7$568c389d(QMenu obj, TextEditor thisObj, AroundClosure ajc$aroundClosure) {
		Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatMenu(thisObj, Composition.current()).set(obj);
	}

	static void ajc$around$jcop_lang_JCopAspect$7$568c389dproceed(QMenu menu, TextEditor editor, AroundClosure closure) throws Throwable {
		Conversions.voidValue(closure.run(new Object[]{menu, editor}));
	}

	@Around(value = "(get(com.trolltech.qt.gui.QMenu hpi.cjedit.ui.TextEditor.formatMenu) && target(thisObj))", argNames = "thisObj,ajc$aroundClosure")
	public Object ajc$around$jcop_lang_JCopAspect$8$f76a3bab(TextEditor thisObj, AroundClosure ajc$aroundClosure) {
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatMenu(thisObj, Composition.current()).get();
	}

	static Object ajc$around$jcop_lang_JCopAspect$8$f76a3babproceed(TextEditor editor, AroundClosure closure) throws Throwable {
		return closure.run(new Object[]{editor});
	}

	@Around(value = "(set(hpi.cjedit.ui.toolbars.FormatToolbar hpi.cjedit.ui.TextEditor.formatToolbar) && (args(obj) && target(thisObj)))", argNames = "obj,thisObj,ajc$aroundClosure")
	public void ajc$around$jcop_lang_JCopAspect$9$9a85ff7d(FormatToolbar obj, TextEditor thisObj, AroundClosure ajc$aroundClosure) {
		Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatToolbar(thisObj, Composition.current()).set(obj);
	}

	static void ajc$around$jcop_lang_JCopAspect$9$9a85ff7dproceed(FormatToolbar toolbar, TextEditor editor, AroundClosure closure) throws Throwable {
		Conversions.voidValue(closure.run(new Object[]{toolbar, editor}));
	}

	@Around(value = "(get(hpi.cjedit.ui.toolbars.FormatToolbar hpi.cjedit.ui.TextEditor.formatToolbar) && target(thisObj))", argNames = "thisObj,ajc$aroundClosure")
	public Object ajc$around$jcop_lang_JCopAspect$10$78735b63(TextEditor thisObj, AroundClosure ajc$aroundClosure) {
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatToolbar(thisObj, Composition.current()).get();
	}

	static Object ajc$around$jcop_lang_JCopAspect$10$78735b63proceed(TextEditor editor, AroundClosure closure) throws Throwable {
		return closure.run(new Object[]{editor});
	}

	/**
	 * javaKeywords belongs to SyntaxHighlighter; with JavaSyntaxHighlighting first, writes go to
	 * that layer's slot on the highlighter.
	 */
	@Around(value = "(set(String[] hpi.cjedit.ui.SyntaxHighlighter.javaKeywords) && (args(obj) && target(thisObj)))", argNames = "obj,thisObj,ajc$aroundClosure")
	public void ajc$around$jcop_lang_JCopAspect$11$88100d0(String[] obj, SyntaxHighlighter thisObj, AroundClosure ajc$aroundClosure) {
		Composition.current().firstLayer().hpi_cjedit_ui_SyntaxHighlighter_javaKeywords(thisObj, Composition.current()).set(obj);
	}

	static void ajc$around$jcop_lang_JCopAspect$11$88100d0proceed(String[] keywords, SyntaxHighlighter highlighter, AroundClosure closure) throws Throwable {
		Conversions.voidValue(closure.run(new Object[]{keywords, highlighter}));
	}

	@Around(value = "(get(String[] hpi.cjedit.ui.SyntaxHighlighter.javaKeywords) && target(thisObj))", argNames = "thisObj,ajc$aroundClosure")
	public Object ajc$around$jcop_lang_JCopAspect$12$b2e12270(SyntaxHighlighter thisObj, AroundClosure ajc$aroundClosure) {
		return Composition.current().firstLayer().hpi_cjedit_ui_SyntaxHighlighter_javaKeywords(thisObj, Composition.current()).get();
	}

	static Object ajc$around$jcop_lang_JCopAspect$12$b2e12270proceed(SyntaxHighlighter highlighter, AroundClosure closure) throws Throwable {
		return closure.run(new Object[]{highlighter});
	}

	/**
	 * Throws NoAspectBoundException carrying the stored creation failure when the singleton was
	 * never made, instead of returning null.
	 */
	public static JCopAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("jcop_lang_JCopAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Reports whether the singleton exists, without throwing.
	 */
	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null) {
			return true;
		}
		return false;
	}

	/**
	 * Called once from the static initializer; any exception here ends up in ajc$initFailureCause.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new JCopAspect();
	}
}
