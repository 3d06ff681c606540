/*
 * Builds a Swing tree of FileTreeNode entries over the file system and adds check boxes through a
 * CheckTreeManager and one of two cell renderers. Each constructor fills the model one level
 * deeper than it shows, so folders with contents get an expander. A TreeWillExpandListener then
 * adds the next level on each expansion. The no-argument form lists the file-system roots. The
 * other forms start at a given directory and show either relevant files (mode 1) or subfolders
 * plus one node per matching .pst/.raw pair.
 */
package filetree;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.io.filefilter.WildcardFileFilter;

public class CheckTree extends JTree {

	private String directory;
	private DefaultTreeModel model;
	private CheckTreeManager checkTreeManager;
	/**
	 * When true, the constructors load one level ahead and rely on an expansion listener;
	 * otherwise buildTree reads the whole directory tree up front.
	 */
	private boolean lazyLoad=true;
	private FileTreeNode root;
	/** create a check tree - checkboxes on all leaf nodes*/
	public CheckTree() {
		
		
			File [] f=File.listRoots();			
			 // A node over an empty path acts as the single parent for every file-system root,
			 // since the tree model needs one root.
			 root = new FileTreeNode(new File(""));
			for (int i=0;i<f.length;i++){
				FileTreeNode n = new FileTreeNode(f[i]);
					
				root.add(n);
				// now get all the children in roots
				File [] g= f[i].listFiles(new RelevantFileFilter());			
				// listFiles returns null for a root that cannot be read, and that root then simply
				// has no children.
				if (g != null)
					for (int j=0;j<g.length; j++){
						FileTreeNode m = new FileTreeNode(g[j]);						
						n.add(m);
					}
			}
			model = new DefaultTreeModel(root);
			// Given only the tree, the manager installs CheckTreeCellRenderer2 with a fresh
			// selection model, so only non-directory leaves get check boxes.
			checkTreeManager = new CheckTreeManager(this); 
			this.addTreeWillExpandListener(new LazyLoadingController(model));
			this.setModel(model); 
	}
	/** show home_dir as top directory and include checkboxes per PST and RAW pairs*/
	public CheckTree(String home_dir) {

		if (lazyLoad){
			root = createRoot2(home_dir);
			model = new DefaultTreeModel(root);
			// The renderer wraps the tree's current renderer and owns the selection model that the
			// manager then reads back from it.
			checkTreeManager = new CheckTreeManager(this, new CheckTreeCellRenderer2(this.getCellRenderer(),new MemoryTreeSelectionModel()));	
			this.addTreeWillExpandListener(new LazyLoadingController2(model));

		}else{
			root = buildTree(home_dir);
			model = new DefaultTreeModel(root);
			checkTreeManager = new CheckTreeManager(this); 
		}
		this.setModel(model); 
	}
	/** give the user a choice of what folders are selectable*/
	public CheckTree(int selectionMode, String home_dir) {
		
		if (lazyLoad){
			TreeWillExpandListener tw;

			// Mode 1 gives relevant files, with check boxes on nodes that have same-named .pst and
			// .raw children; any other value gives the pair-node layout of createRoot2.
			if (selectionMode == 1){
				root = createRoot(home_dir);
				model = new DefaultTreeModel(root);
				this.setModel(model);
				checkTreeManager = new CheckTreeManager(this, new CheckTreeCellRenderer1(this.getCellRenderer(),new MemoryTreeSelectionModel()));	
				tw = new LazyLoadingController(model);
			}else{
				root = createRoot2(home_dir);
				model = new DefaultTreeModel(root);
				checkTreeManager = new CheckTreeManager(this, new CheckTreeCellRenderer2(this.getCellRenderer(),new MemoryTreeSelectionModel()));	
				tw = new LazyLoadingController2(model);
			}
			this.addTreeWillExpandListener(tw);

		}else{
			root = buildTree(home_dir);
			model = new DefaultTreeModel(root);
			checkTreeManager = new CheckTreeManager(this); 
		}
		this.setModel(model); 
	}

	public CheckTreeManager getManager(){
		return checkTreeManager;
	}

	private FileTreeNode createRoot(String path) {
		
		File f= new File(path);
		FileTreeNode root = new FileTreeNode(f);

		// now get all the children in roots
		File [] g= f.listFiles(new RelevantFileFilter());
		FileTreeNode m=null;
		if (g!=null)
			for (int j=0;j<g.length; j++){
				m = new FileTreeNode(g[j]);						
				root.add(m);
				File [] children=g[j].listFiles(new RelevantFileFilter()); // this is to determine if this node should have a + expander for children
				if (children != null)
					for (int k=0; k<children.length ; k++){
						m.add(new FileTreeNode(children[k]));
					}
			}

		return root;
	}
	private FileTreeNode createRoot2(String path) {
		
		File f= new File(path);
		FileTreeNode parent_node = new FileTreeNode(f);

		// now get all the children in root dir (non-hidden directories only)
		File [] g= f.listFiles(new DirectoryFileFilter());
		if (g != null) {
			for (File sub_dir : g) {
				FileTreeNode m = new FileTreeNode(sub_dir);
				parent_node.add(m);	
			}
		}
		
		// Top-level pair nodes are added only after this loop, so every node it visits is a real
		// subfolder rather than an extension-less pair path.
		int numSubFolders = parent_node.getChildCount();
		for (int i = 0; i < numSubFolders; i++) { // for each sub-folder
			FileTreeNode subNode = (FileTreeNode) parent_node.getChildAt(i);
			String[] pstList = subNode.getFile().list(new WildcardFileFilter("*.pst"));
			String[] rawList = subNode.getFile().list(new WildcardFileFilter("*.raw"));
			if (rawList != null && pstList != null) {
				List<String> pList = Arrays.asList(pstList);
				List<String> rList = Arrays.asList(rawList);
				for (String pst : pList) {
					// A .pst counts only when a .raw with the same base name sits beside it. For
					// example, run1.pst with run1.raw gives a node for folder/run1, while a lone
					// run2.pst adds nothing.
					if (rList.contains(pst.replace(".pst", ".raw"))) {
						File pstFile = new File(subNode.getFile(), pst.replace(".pst", ""));
						FileTreeNode pstNode = new FileTreeNode(pstFile);
						subNode.add(pstNode);
					}
				}
			} 
			// Subdirectories are added after the pair nodes, which fills this folder one level
			// ahead; LazyLoadingController2 continues from here on expansion.
			File [] children = subNode.getFile().listFiles(new DirectoryFileFilter());
			if (children != null) {
				for (File child : children){
					subNode.add(new FileTreeNode(child));
				}
			}
		}
		
		// add top-level dir files if pst and raw match
		String[] pstList = f.list(new WildcardFileFilter("*.pst"));
		String[] rawList = f.list(new WildcardFileFilter("*.raw"));
		if (rawList != null && pstList != null) {
			List<String> pList = Arrays.asList(pstList);
			List<String> rList = Arrays.asList(rawList);
			for (String pst : pList) {
				if (rList.contains(pst.replace(".pst", ".raw"))) {
					File pstFile = new File(f, pst.replace(".pst", ""));
					FileTreeNode pstNode = new FileTreeNode(pstFile);
					parent_node.add(pstNode);
				}
			}
		}

		return parent_node;
	}

	/**
	 * Recursively reads the full subtree of relevant entries; a plain file or an unreadable
	 * directory becomes a childless node.
	 */
	private  FileTreeNode buildTree(String startPath)
	{
		File file = new File(startPath);

		File[] fileNames;

		// Add the file/directory name to tree.
		FileTreeNode root = new FileTreeNode(file);

		if (file.isDirectory())
		{
			fileNames=file.listFiles(new RelevantFileFilter()); 
			if (fileNames ==null) return root;

			for (int i = 0; i < fileNames.length; i++)    
			{
				FileTreeNode childTree = buildTree(fileNames[i].getPath()); // recursive
				if (root != null){
					// Inserting at i keeps the children in listFiles order.
					root.insert(childTree, i);
				}
			}
		}
		return root;
	}

	

	/**
	 * Opens a window showing the tree over all file-system roots.
	 */
	public static void main(String[] a) {
		JFrame frame = new JFrame();
		frame.add(new CheckTree());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

}
