/*
 * Toggles check state on mouse clicks and repaints the tree when the MemoryTreeSelectionModel
 * changes. A click counts only if it lands within a check box's width of the row's left edge and
 * the renderer has registered the row's path as checkable. This model is never installed as the
 * tree's own selection model, so check state stays separate from row highlighting.
 */
package filetree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Tri-state checkbox management
 */
public class CheckTreeManager extends MouseAdapter implements TreeSelectionListener {

	private MemoryTreeSelectionModel selectionModel;
	private JTree tree = new JTree();
	/**
	 * Width of a standard check box, used as the clickable strip at the start of each row.
	 */
	int hotspot = new JCheckBox().getPreferredSize().width;

	public CheckTreeManager(JTree tree) {
		this.tree = tree;
		selectionModel = new MemoryTreeSelectionModel();
		tree.setCellRenderer(new CheckTreeCellRenderer2(tree.getCellRenderer(), selectionModel));
		tree.addMouseListener(this);
		selectionModel.addTreeSelectionListener(this);
	}
	public CheckTreeManager(JTree tree, CheckTreeCellRenderer renderer) {
		this.tree = tree;
		selectionModel = renderer.getSelectionModel();
		tree.setCellRenderer(renderer);
		tree.addMouseListener(this);
		selectionModel.addTreeSelectionListener(this);
	}
	@Override
	public void mouseClicked(MouseEvent e) {

		final TreePath path = tree.getPathForLocation(e.getX(),e.getY());
		if(path == null)
			return;
		if(e.getX()>tree.getPathBounds(path).x+hotspot)
			return;
		if(!selectionModel.isMemPath(path))
			return;

		boolean selected = selectionModel.isPathSelected(path);
		// The listener is detached during the toggle so valueChanged does not repaint as well;
		// finally reattaches it and repaints once, even if the change throws.
		selectionModel.removeTreeSelectionListener(this);
		try{
			if(selected)
				selectionModel.removeSelectionPath(path);
			else
				selectionModel.addSelectionPath(path);
		}finally{
			selectionModel.addTreeSelectionListener(this);
			tree.treeDidChange();
		}
	}

	public MemoryTreeSelectionModel getSelectionModel() {
		return selectionModel;
	}

	public void valueChanged(TreeSelectionEvent e) {
		tree.treeDidChange();
	}
}
