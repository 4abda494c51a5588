/*
 * Stores a video's ID, path, duration, title and size publicly.
 */
package com.cynelio.worldplay.domain;

public class VideoEntity {

	public int ID;
	
	public String filePath;
	
	public int duration;
	
	public String title;
	
	public int size;
}
