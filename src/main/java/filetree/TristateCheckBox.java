package filetree;

import javax.swing.JCheckBox;

/**
 * Checkbox whose state is set as a Boolean: TRUE checked, FALSE unchecked.
 */
public class TristateCheckBox extends JCheckBox {

	public void setState(Boolean state) {
		setSelected(state.booleanValue());
	}

}
