/*
 * Wraps a CheckTree in a scroll pane, with one constructor for each CheckTree constructor.
 * getTreeObject hands out the tree so callers can reach its manager and check state.
 */
package filetree;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TreePanel extends JPanel {

	JScrollPane treePane;
	CheckTree fileTree;
	JPanel treePanel;
	
	public TreePanel() {
		super(new BorderLayout());
		
		fileTree = new CheckTree();
    	treePane = new JScrollPane(fileTree);
    	this.add(treePane, BorderLayout.CENTER);
	}
	public TreePanel(String home_dir) {
		super(new BorderLayout());
		
		fileTree = new CheckTree(home_dir);
    	treePane = new JScrollPane(fileTree);
    	this.add(treePane, BorderLayout.CENTER);
	}
	public TreePanel(int mode, String home_dir) {
		super(new BorderLayout());
		
		fileTree = new CheckTree(mode, home_dir);
    	treePane = new JScrollPane(fileTree);
    	this.add(treePane, BorderLayout.CENTER);
	}
	
	public CheckTree getTreeObject(){
		return fileTree;
	}
	
	public static void main(String args[]){
		JFrame frame = new JFrame();
        // Starts in pair mode on the directory given as the first argument, or on a fixed default
        // path when none is given.
        frame.add(new TreePanel(2, args.length > 0 ? args[0] : "/home/jdoe/"));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
	}
	
}
