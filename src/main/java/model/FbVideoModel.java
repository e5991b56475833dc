/*
 * Video record that keeps only the data path and the title; the other constructor arguments are
 * dropped.
 */
package model;

public class FbVideoModel {

	private String data, title;

	public FbVideoModel(String id, String data, String name, String size, String title, String duration,
			String description) {
		this.data = data;
		this.title = title;
	}

	public String getData() {
		return data;
	}

	public String getTitle() {
		return title;
	}
}
