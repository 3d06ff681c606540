/*
 * Draws a check box beside nodes whose children include a same-named .pst and .raw, and records
 * that row's path as checkable in the shared MemoryTreeSelectionModel. The box is ticked when the
 * selection model holds the path.
 */
package filetree;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Checkbox on directories that hold a matching .pst and .raw pair
 */

public class CheckTreeCellRenderer1 extends JPanel implements CheckTreeCellRenderer {

	private MemoryTreeSelectionModel selectionModel;
	private TreeCellRenderer delegate;
	private TristateCheckBox checkBox = new TristateCheckBox();

	public CheckTreeCellRenderer1(TreeCellRenderer delegate, MemoryTreeSelectionModel selectionModel) {
		this.delegate = delegate;
		this.selectionModel = selectionModel;
		setLayout(new BorderLayout());
		setOpaque(false);
		checkBox.setOpaque(false);
		
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		
		
		Component renderer = delegate.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

		// The path comes from the row being painted, so the tick matches that row.
		TreePath path = tree.getPathForRow(row);
		if(path != null){
			if(selectionModel.isPathSelected(path))
				checkBox.setState(Boolean.TRUE);
			else
				checkBox.setState(Boolean.FALSE);
		}
		// One panel is reused for every row, so the previous row's components must be cleared
		// first.
		this.removeAll();

		FileTreeNode ft = (FileTreeNode) value;
		int numChildren = ft.getChildCount();
		boolean add_pst= false;
		boolean add_raw= false;
		for (int i = 0; i < numChildren; i++) {
			// For a node shown as sample, children ending in sample.pst and sample.raw set both
			// flags.
			if ((ft.getChildAt(i).toString()).endsWith(ft.toString() + ".pst"))
				add_pst=true;
			if ((ft.getChildAt(i).toString()).endsWith(ft.toString() + ".raw") ) 
				add_raw=true;
		}

		if ((add_pst && add_raw)) { 
			this.add(checkBox, BorderLayout.WEST);
			// Eligibility is registered while painting, so CheckTreeManager accepts clicks only on
			// rows already drawn with a box.
			selectionModel.addMemPath(path);
		}
		
		this.add(renderer, BorderLayout.CENTER);
		return this;
	}
	public MemoryTreeSelectionModel getSelectionModel() {
		return selectionModel;
	}

}
