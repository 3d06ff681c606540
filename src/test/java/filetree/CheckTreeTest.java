/*
 * Tests drive a checkbox file tree, obtained from TreePanel or built as CheckTree, against folders
 * created under a JUnit temporary folder. They read the tree model to check which nodes were
 * loaded, expand and collapse paths to check lazy loading, and paint the tree before sending
 * synthetic mouse clicks aimed inside row bounds. After each click the manager's
 * MemoryTreeSelectionModel is inspected.
 */
package filetree;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CheckTreeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Names ending in "/" become directories and all others become empty files; parents are
	 * created first so nested names like "sub/x.pst" work. Returns the temporary root.
	 */
	private File make(String... names) throws IOException {
		File dir = folder.getRoot();
		for (String name : names) {
			File f = new File(dir, name);
			f.getParentFile().mkdirs();
			if (name.endsWith("/"))
				f.mkdirs();
			else
				f.createNewFile();
		}
		return dir;
	}

	/**
	 * Linear search by displayed text, which is the file name for non-root nodes; returns null
	 * when no child matches.
	 */
	private FileTreeNode child(FileTreeNode node, String name) {
		for (int i = 0; i < node.getChildCount(); i++)
			if (node.getChildAt(i).toString().equals(name))
				return (FileTreeNode) node.getChildAt(i);
		return null;
	}

	/**
	 * Gives the tree a size and a paint pass so row bounds are laid out before clicks are aimed at
	 * them.
	 */
	private void paint(CheckTree tree) {
		tree.setSize(tree.getPreferredSize());
		tree.paint(new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB).getGraphics());
	}

	/**
	 * dx is measured from the row's left edge; the click lands at the row's vertical middle with
	 * click count 1 and no modifiers.
	 */
	private void click(CheckTree tree, FileTreeNode node, int dx) {
		Rectangle r = tree.getPathBounds(new TreePath(node.getPath()));
		tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + dx, r.y + r.height / 2, 1, false));
	}

	@Test
	public void rootsViewHoldsEveryRootAndLoadsOneLevelAheadOnExpansion() {
		CheckTree tree = new TreePanel().getTreeObject();
		FileTreeNode root = (FileTreeNode) tree.getModel().getRoot();
		File[] roots = File.listRoots();
		assertEquals(roots.length, root.getChildCount());
		FileTreeNode top = (FileTreeNode) root.getChildAt(0);
		assertEquals(roots[0], top.getFile());
		// The first root's children are already loaded before any expansion, counted with the same
		// RelevantFileFilter.
		assertEquals(roots[0].listFiles(new RelevantFileFilter()).length, top.getChildCount());
		assertTrue(tree.getCellRenderer() instanceof CheckTreeCellRenderer2);

		tree.expandPath(new TreePath(top.getPath()));
		for (int i = 0; i < top.getChildCount(); i++) {
			File[] entries = ((FileTreeNode) top.getChildAt(i)).getFile().listFiles(new RelevantFileFilter());
			// A null listFiles result, such as for an unreadable folder, must mean zero children.
			assertEquals(entries == null ? 0 : entries.length, top.getChildAt(i).getChildCount());
		}
	}

	@Test
	public void pairViewShowsFoldersAndPairsOnly() throws IOException {
		File dir = make("run1.pst", "run1.raw", "b.pst", "notes.xml", ".hidden/", "sub/x.pst", "sub/x.raw", "sub/deep/");
		FileTreeNode root = (FileTreeNode) new TreePanel(2, dir.getPath()).getTreeObject().getModel().getRoot();
		// Only "run1" (a .pst/.raw pair) and "sub" are expected: b.pst lacks a .raw, notes.xml is
		// not a pair, and .hidden starts with a dot.
		assertEquals(2, root.getChildCount());
		// A pair node's file is the shared base path without an extension.
		assertEquals(new File(dir, "run1"), child(root, "run1").getFile());
		FileTreeNode sub = child(root, "sub");
		assertEquals(2, sub.getChildCount());
		assertEquals(new File(dir, "sub/x"), child(sub, "x").getFile());
		// An empty folder is still listed.
		assertNotNull(child(sub, "deep"));
	}

	@Test
	public void clickTogglesOnlyCheckboxRowsAndSelectionReadsPairBase() throws IOException {
		File dir = make("run1.pst", "run1.raw", "sub/x.pst", "sub/x.raw");
		TreePanel panel = new TreePanel(dir.getPath());
		CheckTree tree = panel.getTreeObject();
		MemoryTreeSelectionModel selection = tree.getManager().getSelectionModel();
		FileTreeNode root = (FileTreeNode) tree.getModel().getRoot();
		paint(tree);

		// A click near the edge of a folder row, or one past the hotspot on a pair row, must leave
		// nothing selected.
		click(tree, child(root, "sub"), 2);
		click(tree, child(root, "run1"), tree.getManager().hotspot + 5);
		assertTrue(selection.isSelectionEmpty());

		click(tree, child(root, "run1"), 2);
		TreePath[] paths = panel.getTreeObject().getManager().getSelectionModel().getSelectionPaths();
		assertEquals(1, paths.length);
		assertEquals(new File(dir, "run1"), ((FileTreeNode) paths[0].getLastPathComponent()).getFile());

		// A second click on the same checkbox clears the selection again.
		click(tree, child(root, "run1"), 2);
		assertTrue(selection.isSelectionEmpty());
	}

	@Test
	public void folderViewChecksFoldersNamedAfterTheirPair() throws IOException {
		File dir = make("run1/run1.pst", "run1/run1.raw", "sub/x.pst", "sub/x.raw");
		CheckTree tree = new TreePanel(1, dir.getPath()).getTreeObject();
		MemoryTreeSelectionModel selection = tree.getManager().getSelectionModel();
		FileTreeNode root = (FileTreeNode) tree.getModel().getRoot();
		paint(tree);

		// In mode 1, "sub" holds x.pst/x.raw, which do not match the folder's name, so it is not
		// checkable, while "run1" is.
		click(tree, child(root, "sub"), 2);
		assertTrue(selection.isSelectionEmpty());
		click(tree, child(root, "run1"), 2);
		assertEquals(new File(dir, "run1"), ((FileTreeNode) selection.getSelectionPath().getLastPathComponent()).getFile());
	}

	@Test
	public void reopeningAFolderLoadsNothingTwice() throws IOException {
		File dir = make("run1/sub/x.pst", "run1/sub/x.raw");
		for (int mode = 1; mode <= 2; mode++) {
			CheckTree tree = new CheckTree(mode, dir.getPath());
			FileTreeNode run1 = child((FileTreeNode) tree.getModel().getRoot(), "run1");
			FileTreeNode sub = child(run1, "sub");
			tree.expandPath(new TreePath(run1.getPath()));
			tree.collapsePath(new TreePath(run1.getPath()));
			tree.expandPath(new TreePath(run1.getPath()));
			tree.expandPath(new TreePath(sub.getPath()));
			// If re-expanding loaded children twice, these counts would double; mode 1 expects two
			// entries in "sub", mode 2 a single pair node.
			assertEquals(mode == 1 ? 2 : 1, sub.getChildCount());
		}
	}

}
