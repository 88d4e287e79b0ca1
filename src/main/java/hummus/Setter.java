/*
 * Keeps the two directory lists as plain text files, From.txt for directories to search and To.txt
 * for targets, one path per line in the working directory. createList writes a list, getList reads
 * one back, and fromExists and toExists check for the files; other classes call getList on each
 * use, so the files are the only state shared between runs and between the window and the move.
 */
package hummus;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class Setter {
	
	
	protected static File makeFromDirectoryFile(){
		File parent = null;
		File textfile = null;
		try {
			parent = new File(".");
			// getCanonicalPath turns "." into an absolute path; if it throws, the trace is printed
			// and null is returned.
			textfile = new File(parent.getCanonicalPath(), "From.txt");
		} catch (IOException e){
			e.printStackTrace();
		}
		return textfile;
	}
	
	protected static File makeToDirectoryFile(){
		File parent = null;
		File textfile = null;
		try {
			parent = new File(".");
			textfile = new File(parent.getCanonicalPath(), "To.txt");
		} catch (IOException e){
			e.printStackTrace();
		}
		return textfile;
	}	
	
	protected static boolean fromExists(){
		boolean exists = false;
		
		File [] current_directory = makeFromDirectoryFile().getParentFile().listFiles();
		for (int n = 0; n < current_directory.length; n++){
			// Only a regular file with exactly this path counts, so a directory named From.txt
			// leaves exists false.
			if(current_directory[n].isFile() && current_directory[n].equals(makeFromDirectoryFile())){
				exists = true; break;
			}
			else{ exists = false;}
		}
		return exists;
	}
	
	protected static boolean toExists(){
		boolean exists = false;
		
		File [] current_directory = makeToDirectoryFile().getParentFile().listFiles();
		for (int n = 0; n < current_directory.length; n++){
			if(current_directory[n].isFile() && current_directory[n].equals(makeToDirectoryFile())){
				exists = true; break;
			}
			else{ exists = false;}
		}
		return exists;
	}
	
	/**
	 * Appends the directories to the from or to list file, deleting the file first if asked.
	 */
	protected static void createList(boolean from, boolean delete, List<String> directories){

		 
		if (from){
			File textfile = makeFromDirectoryFile();
			
			if (delete){
				// Deleting first turns the append below into a full rewrite; without it new
				// entries are added after the old lines, duplicates included.
				textfile.delete();
			}
			FileWriter fw = null;
	        BufferedWriter bw = null;
	        PrintWriter out = null;
		try {
			fw = new FileWriter(textfile, true);
			bw = new BufferedWriter(fw);
			out = new PrintWriter(bw);
			
			for (int n = 0; n < directories.size(); n++){
		    	out.println(directories.get(n));
		    }
			out.close();
		} catch (IOException e){
			e.printStackTrace();
		}}
		else{
			
		File textfile = makeToDirectoryFile();
		if(delete){
			textfile.delete();
		}
		
		// try-with-resources closes the writers even if a write fails.
		try (FileWriter fw = new FileWriter(textfile, true);
            BufferedWriter bw = new BufferedWriter(fw);
            PrintWriter out = new PrintWriter(bw)) {
			
			for (int n = 0; n < directories.size(); n++){
		    	out.println(directories.get(n));
		    	out.flush();
		    }
			out.close();
		}	
		catch (IOException e){
			e.printStackTrace();
		}
		
		}
	}
	
	/**
	 * Returns the list of directories
	 * 
	 * @return directories 
	 */
	protected static List<String> getList(boolean from){
		
		File textfile;
		
		if (from){
			textfile = makeFromDirectoryFile();
		}
		else{
			textfile = makeToDirectoryFile();
		}
		BufferedReader br = null;
		List<String> directories = new ArrayList<String>();
		try {
			// A missing file throws FileNotFoundException, caught below, so the method prints the
			// trace and returns an empty list.
			br = new BufferedReader(new FileReader(textfile));
			
			while(true){
				String test = br.readLine();
				if (test == null){
						break;
					}
				else{
						// Every line, blank ones included, becomes an entry.
						directories.add(test);
					}
			}
			
			br.close();
		} catch (IOException e){
			e.printStackTrace();
		}
		return directories;
	}

}
