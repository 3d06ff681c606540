/*
 * Tree cell renderer that exposes the MemoryTreeSelectionModel holding its check-box state.
 */
package filetree;

import javax.swing.tree.TreeCellRenderer;

public interface CheckTreeCellRenderer extends TreeCellRenderer {

    MemoryTreeSelectionModel getSelectionModel();
    
}
