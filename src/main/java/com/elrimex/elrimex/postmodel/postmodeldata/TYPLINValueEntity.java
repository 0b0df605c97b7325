/*
 * Three-level tree of named, selectable nodes: this top node holds NextBeanX children, and each of
 * those holds NextBean leaves. Every node keeps its own selected flag, and nothing here keeps
 * parent and child selections consistent or limits how many are selected.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

import java.util.List;

public class TYPLINValueEntity {

	private String name;
	private boolean selected;
	/**
	 * next is null until set, so code walking the tree must check each level's list for null.
	 */
	private List<NextBeanX> next;

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<NextBeanX> getNext() {
		return next;
	}

	public void setNext(List<NextBeanX> next) {
		this.next = next;
	}

	/**
	 * Middle level, shaped like the outer class except that its children are NextBean.
	 */
	public static class NextBeanX {

		private String name;
		private boolean selected;
		private List<NextBean> next;

		public String getName() {
			return name;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public List<NextBean> getNext() {
			return next;
		}

		public void setNext(List<NextBean> next) {
			this.next = next;
		}

		/**
		 * Leaf level: only a name and a selected flag, with no further children.
		 */
		public static class NextBean {

			private String name;
			private boolean selected;

			public String getName() {
				return name;
			}

			public boolean isSelected() {
				return selected;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setSelected(boolean selected) {
				this.selected = selected;
			}
		}
	}
}
