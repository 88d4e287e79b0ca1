package hummus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Organize {
	
	//creates a datastructure of files tied to file directories such that the files
	//fulfill at least one of the to folders naming criteria.
	
	protected static boolean isFileString(String filepath){
		
		File f = new File(filepath);
		
		//the boolean test
			if (f.exists() && f.isDirectory()){	return true;}
			else{return false;}		
	}
	/**
	 * Checks whether the file's name starts with the name of the target directory.
	 */
	private static boolean matchesToFile(File fromfile, String to){

		String fromtxt = truncate(fromfile);
		
		//the boolean test
		boolean matches;
		// Case-sensitive prefix test on bare names: target "tax" takes "taxes.pdf" but not
		// "Tax.pdf". An empty target name matches every file.
		if (fromtxt.startsWith(truncate(to))){
			matches = true;
		} else{matches = false;}
		
		return matches;
	}
	
	/**
	 * Keeps the text after the last separator, e.g. "/home/u/docs/report.txt" gives "report.txt";
	 * with no separator the whole string is kept, and a trailing separator gives "".
	 */
	protected static String truncate(File test){
		
		String compressed = test
				.toString()
				.substring(test.toString()
				.lastIndexOf
				(System.getProperty("file.separator")) + 1);
		
		return compressed;
	}
		
	private static String truncate(String test){
		
		String compressed = test
				.substring
				(test.lastIndexOf
				(System.getProperty("file.separator")) + 1);
		
		return compressed;
	}

	/**
	 * Maps every target directory, even one with no matches, to the regular files directly inside
	 * the search directories whose names start with its name; subdirectories are neither moved nor
	 * searched.
	 */
	protected static HashMap<File, List<File>> composeMoves(){
		
		List<String> from = Setter.getList(true);
		List<String> to = Setter.getList(false);
		HashMap<File, List<File>> mover = new HashMap<File, List<File>>();
		List<File> from_directory_files = new ArrayList<File>();
		List<File[]> from_list = new ArrayList<File[]>();
		
		for (int n = 0; n < from.size(); n++){
			File file = new File(from.get(n));
			from_list.add(file.listFiles());
		}
		for (int n = 0; n < from_list.size(); n++){
			File[] consolidate = from_list.get(n);
			//listFiles() gives null for a missing or unreadable directory
			if (consolidate == null){
				continue;
			}
			for (int i = 0; i < consolidate.length; i++){
				from_directory_files.add(consolidate[i]);
			}
		}
		for (int n = 0; n < to.size(); n++){
			List<File> moveablefiles = new ArrayList<File>();
			for (int i = 0; i < from_directory_files.size(); i++){
				//the boolean string and file test
				if (from_directory_files.get(i).isFile() && 
						matchesToFile(from_directory_files.get(i), to.get(n))){
						moveablefiles.add(from_directory_files.get(i));
				}
			}
			File directory = new File(to.get(n));
			mover.put(directory, moveablefiles);
		}
		
	return mover;	
	}	
}
