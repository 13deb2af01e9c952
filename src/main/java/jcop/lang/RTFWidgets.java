/*
 * Declares the layer that refines how TextEditor shows and hides its widgets. It registers
 * showMenus, showToolbars and hideWidgets as partial methods and forwards each call to the
 * editor's overload that takes the layer and composition. It also hands out its own formatMenu and
 * formatToolbar state, so that while it is first, JCopAspect stores and reads those widgets there
 * rather than in the editor's fields.
 */
package jcop.lang;

import com.trolltech.qt.gui.QMenu;

import hpi.cjedit.ui.EditorActions;
import hpi.cjedit.ui.TextEditor;
import hpi.cjedit.ui.toolbars.FormatToolbar;

public class RTFWidgets extends ConcreteLayer {
    public static final RTFWidgets RTFWidgets = new RTFWidgets();

    /**
     * Each registration pairs a full signature string with the name of the dispatch method below
     * that forwards the call.
     */
    public RTFWidgets(){
        super("RTFWidgets");
        
        // signatures of all partial methods

        partialMethodSignatures.put("private @primitive.void hpi.cjedit.ui.TextEditor.showMenus(hpi.cjedit.ui.EditorActions)", new PartialMethod(this, "showMenus", "hpi.cjedit.ui.TextEditor", 2, "@primitive.void", new String[]{"hpi.cjedit.ui.EditorActions"}, new String[]{}, "hpi_cjedit_ui_TextEditor_showMenus"));

        partialMethodSignatures.put("private @primitive.void hpi.cjedit.ui.TextEditor.showToolbars(hpi.cjedit.ui.EditorActions)", new PartialMethod(this, "showToolbars", "hpi.cjedit.ui.TextEditor", 2, "@primitive.void", new String[]{"hpi.cjedit.ui.EditorActions"}, new String[]{}, "hpi_cjedit_ui_TextEditor_showToolbars"));
        
        partialMethodSignatures.put("private @primitive.void hpi.cjedit.ui.TextEditor.hideWidgets()", new PartialMethod(this, "hideWidgets", "hpi.cjedit.ui.TextEditor", 2, "@primitive.void", new String[]{}, new String[]{}, "hpi_cjedit_ui_TextEditor_hideWidgets"));

    }

    /* template method */
    public RTFWidgets newInstance() {
        // Returns a new layer, not the shared static instance.
        return new RTFWidgets();
    }
    
    // dispatch methods for refining methods

    @Override
    public void hpi_cjedit_ui_TextEditor_showMenus(TextEditor _target, Composition composition, EditorActions editorActions){
        // Forwards the caller's editor actions along with this layer and the composition, so the
        // editor's RTF-specific showMenus body runs.
        _target.showMenus(this, composition, editorActions);
    }

    @Override
    public void hpi_cjedit_ui_TextEditor_showToolbars(TextEditor _target, Composition composition, EditorActions editorActions){
        _target.showToolbars(this, composition, editorActions);
    }

    @Override
    public void hpi_cjedit_ui_TextEditor_hideWidgets(TextEditor _target, Composition composition){
        _target.hideWidgets(this, composition);
    }
    
    // accessor methods for refining fields
    
	@Override
	public LayeredState<QMenu> hpi_cjedit_ui_TextEditor_formatMenu(TextEditor _target, Composition composition) {
		// Gives JCopAspect this layer's formatMenu slot on the editor; formatToolbar below works
		// the same way.
		return _target.field_formatMenu_forLayerRTFWidgets(this);
	}
	
	@Override
	public LayeredState<FormatToolbar> hpi_cjedit_ui_TextEditor_formatToolbar(TextEditor _target, Composition composition) {
		return _target.field_formatToolbar_forLayerRTFWidgets(this);
	}
}
