/*
 * Builds the Swing window for editing the two directory lists. mainFrame puts two list tabs made
 * by listTab, one for the search-in list and one for the send-to list, plus two placeholder tabs
 * into the shared static tabbed pane and shows it. Each list tab loads its entries from
 * Setter.getList into a model that Remove and add change only in memory; Apply then rewrites the
 * matching list file with the model's contents. Each call to mainFrame adds four more tabs to the
 * same pane.
 */
package hummus;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class GraphicalEnd {
	
	static JFrame mainFrame = new JFrame("Hummus");
	
	static JTabbedPane tp = new JTabbedPane();
	
	static JPanel fromPanel = new JPanel();
	static JPanel toPanel = new JPanel();
	static JPanel east = new JPanel();
	static JPanel west = new JPanel();
	
	/**
	 * Rebuilt on every Apply click from whichever tab was clicked, so it holds only the last list
	 * written.
	 */
	static List<String> changes;
	
	public static void mainFrame(){
		
		// Closing the window ends the whole program, not just the window.
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.setSize(800, 400);
		mainFrame.setLocationRelativeTo(null);
		
		fromPanel = listTab(true);
		toPanel = listTab(false);
		east.add(new JLabel("east"));
		west.add(new JLabel("west"));
		
		tp.add("Search In", fromPanel);
		tp.add("Send To", toPanel);
		tp.add("About", east);
		tp.add("Tab4", west);
		
		mainFrame.add(tp);
		mainFrame.setVisible(true);
	
	}
	 
	
	
	private static DefaultListModel<String> listModel(boolean from){
		// The file is read twice, once for the entries and once only for the array's size.
		String[] directories = Setter.getList(from)
	    		.toArray(new String[Setter.getList(from)
	    		                              .size()]);
		DefaultListModel<String> dlm = 
				new DefaultListModel<String>();
		 
	    	for (int n = 0; n < directories.length; n ++){
	    		dlm.addElement(directories[n]);
	    		System.out.println(dlm + " This");
	    	}
		return dlm;
	}
		
	private static JPanel listTab(boolean from){

		JPanel tabPanel = new JPanel();
		String header;
		if (from){
			header = "Directories to Search In";
		}
		else{
			header = "Directories to Organize To";
		}
		 
        tabPanel.setLayout(new BorderLayout());
       
    	JLabel fpmsg = new JLabel(header);
    	fpmsg.setHorizontalAlignment(SwingConstants.CENTER);
    	
    	tabPanel.add(fpmsg, BorderLayout.NORTH);
    	
    	
    	JPanel westPanel = new JPanel();
    	westPanel.setLayout(new BoxLayout(westPanel, BoxLayout.Y_AXIS));
    	
    	//listModel
    	DefaultListModel<String> dlm = listModel(from);
    	JList<String> jlfrom = new JList<String>(dlm);
    	// BoxLayout respects maximum sizes, so this caps the list's width at 300 pixels in the
    	// west column.
    	jlfrom.setMaximumSize(new Dimension(300, 700));
    	
    	westPanel.add(new JScrollPane(jlfrom));
    	
    	//remove from Panel
    	JPanel southWestPanel = new JPanel();
    	southWestPanel.setLayout(new GridBagLayout());
    	JButton remove = new JButton("Remove");
    	southWestPanel.add(remove);
    	remove.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent event) {
				// getSelectedIndex gives -1 when nothing is selected, which the check below skips.
				int removal = jlfrom.getSelectedIndex();
				if (removal >= 0){
					dlm.remove(removal);
				}
			}
    	});
    	
    	
    	southWestPanel.setMaximumSize(new Dimension(300, 200));
    	

    	westPanel.add(southWestPanel);
    	tabPanel.add(westPanel, BorderLayout.WEST); 
    	
    	//centerpanel for the textField
    	JPanel centerInPan = new JPanel();
    	centerInPan.setLayout(new GridBagLayout());
    	
    	JPanel topLabelP = new JPanel();
    	topLabelP.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 10));
    	JLabel toplabel = new JLabel("Enter Path Name");
    	topLabelP.add(toplabel);
    	
    	centerInPan.add(topLabelP);
    	
    	JPanel tfPanel = new JPanel();
    	tfPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));
    	
    	JTextField iFPtf = new JTextField();
    	iFPtf.setPreferredSize(new Dimension(300, 30));
    	tfPanel.add(iFPtf);
    	
    	JButton add = new JButton("add");
    	add.addActionListener(new ActionListener(){
    		
			@Override
			public void actionPerformed(ActionEvent event) {
			
				String addition = iFPtf.getText();
				// Only an existing directory is accepted; a path already in the list is not
				// rejected, so it can appear twice and be written twice on Apply.
				if (Organize.isFileString(addition)){
					dlm.addElement(addition);
				} else{JOptionPane.showMessageDialog(iFPtf, "Not a Directory");}
			}
    	});
    	
    	tfPanel.add(add);
    	
    	centerInPan.add(tfPanel);
    	
    	JButton apply = new JButton("Apply");
    	apply.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent event) {
				changes = new ArrayList<String>();
				
				for(int n = 0; n < dlm.size(); n++){
					 changes.add(dlm.getElementAt(n));
				}
			
				// With delete set, Setter removes the list file and writes the model's entries
				// back, so the file becomes an exact copy of the tab; an empty model leaves an
				// empty file, which still counts as existing.
				Setter.createList(from, true, changes);
			}
    		
    	});
    	tabPanel.add(apply, BorderLayout.SOUTH);
    	tabPanel.add(centerInPan, BorderLayout.CENTER);
    	
    	
    	tabPanel.setVisible(true);
    	return tabPanel;
	}
	
}
