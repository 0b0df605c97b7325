package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetBoardThreadViewResponseData extends JSONResponseData {
	/**
	 * Starts empty, so the getter returns null only after setPost_list(null).
	 */
	private List<Post> post_list = new ArrayList<Post>();

	/**
	 * @return the post_list
	 */
	public List<Post> getPost_list() {
		return post_list;
	}

	/**
	 * @param post_list
	 *            the post_list to set
	 */
	public void setPost_list(List<Post> post_list) {
		this.post_list = post_list;
	}

	/**
	 * Non-static inner class: each Post keeps a reference to an enclosing response, and creating
	 * one needs that instance.
	 */
	public class Post {
		/**
		 * Created up front, so getAuthor is non-null unless setAuthor(null) is called.
		 */
		private Author author = new Author();
		private boolean is_first = false;
		/**
		 * Defaults to an empty string, not null.
		 */
		private String message = "";

		/**
		 * @return the author
		 */
		public Author getAuthor() {
			return author;
		}

		/**
		 * @return the message
		 */
		public String getMessage() {
			return message;
		}

		/**
		 * @return the is_first
		 */
		public boolean isIs_first() {
			return is_first;
		}

		/**
		 * @param author
		 *            the author to set
		 */
		public void setAuthor(Author author) {
			this.author = author;
		}

		/**
		 * @param is_first
		 *            the is_first to set
		 */
		public void setIs_first(boolean is_first) {
			this.is_first = is_first;
		}

		/**
		 * @param message
		 *            the message to set
		 */
		public void setMessage(String message) {
			this.message = message;
		}

		/**
		 * Inner class of Post; user_name stays null until set.
		 */
		public class Author {
			private String user_name;

			/**
			 * @return the user_name
			 */
			public String getUser_name() {
				return user_name;
			}

			/**
			 * @param user_name
			 *            the user_name to set
			 */
			public void setUser_name(String user_name) {
				this.user_name = user_name;
			}
		}
	}
}
