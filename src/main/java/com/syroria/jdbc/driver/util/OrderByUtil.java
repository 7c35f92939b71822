/*
 * Sorts the rows of a String table in place by the columns named in an ORDER BY-style list, each
 * ascending or descending. getDatum sorts once per key, from the last key to the first. Each pass
 * is a median-of-three quicksort followed by an insertion sort, comparing values as doubles and
 * falling back to String.compareTo when a value fails to parse. The indices array moves with the
 * rows as a tie-breaker that keeps the order left by the previous pass, and this is what lets the
 * passes add up to a multi-key sort.
 */
package com.syroria.jdbc.driver.util;

import java.util.StringTokenizer;

public class OrderByUtil {

	public String orderby;
	public String[][] datum;
	/**
	 * When true, row 0 stays in place and is excluded from every sort.
	 */
	public boolean dh;
	/**
	 * Rebuilt before each pass and swapped alongside the rows, so indices[k] always belongs to the
	 * row at datum[k].
	 */
	public int[] indices = null; // 원래 행 순서 (같은 값일 때 비교용)
	public int[] aindices = null;
	public int[] dindices = null;

	public OrderByUtil(String orderby, String[][] datum, boolean dh){


		this.orderby = orderby;
		this.datum = datum;
		this.dh = dh;
		makeIndices(datum.length);

	}

	public String[][] getDatum(){

		String[][] args = getargsOrder(orderby);

		int count = args.length;
		int bottom = 0;

		if(dh){
			bottom=1;
		}

		// The first key in the list is sorted last, so it decides the final order while the
		// earlier passes settle its ties; an empty list leaves datum unchanged.
		for(int i=count-1 ; i>=0; i--){

			// Tie-break numbers come from the rows' current positions, so rows that are equal on
			// this key keep the order the previous pass gave them.
			indices = getIndices(args[i][1]);
			QuickSort(bottom, datum.length-1, Integer.parseInt(args[i][0]),args[i][1]);
			// QuickSort leaves ranges of five or fewer rows unsorted, so this pass is what
			// finishes the sort.
			InsertionSort(bottom, datum.length-1, Integer.parseInt(args[i][0]),args[i][1]);

		}
		return datum;

	}

	/**
	 * Returns a copy so the templates stay intact for later passes; descending keys get falling
	 * numbers because descending comparisons put the larger number first, which again keeps
	 * earlier rows first on ties.
	 */
	public int[] getIndices(String logic) {
		return (logic.equals("1") ? dindices.clone() : aindices.clone());
	}

	/**
	 * For length 3, aindices becomes {1, 2, 3} and dindices becomes {3, 2, 1}.
	 */
	public void makeIndices(int length) {
		dindices = new int[length];
		aindices = new int[length];

		for(int i=0; i<length; i++) {
			dindices[i] = length-i;
			aindices[i] = i+1;
		}
	}

	/**
	 * Each comma-separated key loses the text after its first space and then its first three
	 * characters, and the remainder is later parsed as a zero-based column index; "col2 desc"
	 * yields {"2", "1"}.
	 */
	String[][] getargsOrder(String str){
		int count = 0;
		StringTokenizer tk = new StringTokenizer(str,",");
		String[][] args = new String[tk.countTokens()][2];
		String tempstr="";
		String logic="";
		while(tk.hasMoreTokens()){
			tempstr = tk.nextToken().trim();
			logic = getSortLogic(tempstr);

			if(tempstr.indexOf(" ")>0) tempstr = tempstr.substring(0, tempstr.indexOf(" ")).trim();
			String temp = tempstr.substring(3).trim();
			args[count][0] = temp;
			args[count][1] = logic;

			count++;
		}

		return args;

	}
	/**
	 * Only DESC, in any letter case, yields "1"; ASC, a missing direction or any other word yields
	 * "0".
	 */
	String getSortLogic(String str){
		String direction="";
		if(str.indexOf(" ")>0) direction = str.substring(str.indexOf(" "), str.length()).trim();
		if(direction.toUpperCase().equals("DESC")){ /*내림차순이면*/
			return "1";
		}else{
			return "0";
		}
	}
	private void QuickSort(int low, int high, int index_num,String logic) {
		  int mid=0;
		  int right=0;
		  // Ranges of five or fewer rows return untouched.
		  if ((high - low) > 4) {


			mid = (high + low) / 2;
			if(logic.equals("1")){  //내림차순

				// Median of three orders low, mid and high, so datum[low] and datum[high] act as
				// sentinels that stop the inner scans without bounds checks.
				try{
					if( (Double.parseDouble(datum[low][index_num]) < Double.parseDouble(datum[mid][index_num])) || (Double.parseDouble(datum[low][index_num]) == Double.parseDouble(datum[mid][index_num])) && indices[low] < indices[mid] ) {
							swap(low, mid);
					}
					if( (Double.parseDouble(datum[low][index_num]) < Double.parseDouble(datum[high][index_num])) || (Double.parseDouble(datum[low][index_num]) == Double.parseDouble(datum[high][index_num])) && indices[low] < indices[high] ) {
							swap(low, high);
					}
					if((Double.parseDouble(datum[mid][index_num]) < Double.parseDouble(datum[high][index_num])) || (Double.parseDouble(datum[mid][index_num]) == Double.parseDouble(datum[high][index_num])) && indices[mid] < indices[high] ) {
							swap(mid, high);
					}
					// Parks the pivot at high - 1, and partitioning then runs between low and high
					// - 1.
					swap(mid, high - 1);
					mid=low;
					String pivot_item = datum[high - 1][index_num];
						int pivot_dindex = indices[high-1];
					right = high - 1;
					  // Scans inward from both ends for rows on the wrong side of the pivot and
					  // swaps them until the scans cross; equal values are ranked by indices.
					  while (true) {
						  while((Double.parseDouble(datum[++mid][index_num]) > Double.parseDouble(pivot_item)) || (Double.parseDouble(datum[mid][index_num]) == Double.parseDouble(pivot_item)) && indices[mid] > pivot_dindex);
						  while ((Double.parseDouble(datum[--right][index_num]) < Double.parseDouble(pivot_item)) || (Double.parseDouble(datum[right][index_num]) == Double.parseDouble(pivot_item)) && indices[right] < pivot_dindex);
						if (right < mid) {
							break;
						} else {
							swap(mid, right);
						}
					  }
				}catch(Exception e){
					// Reached when a value in this step fails Double.parseDouble; the same step is
					// then done with String.compareTo, which puts "10" before "9".
					if( (datum[low][index_num].compareTo(datum[mid][index_num]) < 0 ) || (datum[low][index_num].compareTo(datum[mid][index_num]) == 0)   && indices[low] < indices[mid]) {
							swap(low, mid);
					}
					if( (datum[low][index_num].compareTo(datum[high][index_num]) < 0 ) || (datum[low][index_num].compareTo(datum[high][index_num]) == 0) && indices[low] < indices[high] ) {
							swap(low, high);
					}
					if((datum[mid][index_num].compareTo(datum[high][index_num]) < 0 ) || (datum[mid][index_num].compareTo(datum[high][index_num]) == 0) && indices[mid]< indices[high]) {
							swap(mid, high);
					}
					swap(mid, high - 1);
					mid=low;
					String pivot_item = datum[high - 1][index_num];
						int pivot_dindex = indices[high-1];
					right = high - 1;
					  while (true) {
						  while(datum[++mid][index_num].compareTo(pivot_item) > 0 || datum[mid][index_num].compareTo(pivot_item) == 0 && indices[mid] > pivot_dindex);
						  while (datum[--right][index_num].compareTo(pivot_item) < 0 || datum[right][index_num].compareTo(pivot_item) == 0 && indices[right] < pivot_dindex);
						if (right < mid) {
							break;
						} else {
							swap(mid, right);
						}
					  }
				}
			}else{ //오름차순

				try{

					// Mirrors the descending branch with flipped comparisons, and a smaller
					// tie-break number ranks first.
					if(( Double.parseDouble(datum[low][index_num]) > Double.parseDouble(datum[mid][index_num])) || Double.parseDouble(datum[low][index_num]) == Double.parseDouble(datum[mid][index_num]) && indices[low] > indices[mid]) {
							swap(low, mid);
					}
					if( (Double.parseDouble(datum[low][index_num]) > Double.parseDouble(datum[high][index_num])) || Double.parseDouble(datum[low][index_num]) == Double.parseDouble(datum[high][index_num]) && indices[low] > indices[high]) {
							swap(low, high);
					}
					if( (Double.parseDouble(datum[mid][index_num]) > Double.parseDouble(datum[high][index_num])) || Double.parseDouble(datum[mid][index_num]) == Double.parseDouble(datum[high][index_num]) && indices[mid] > indices[high]) {
							swap(mid, high);
					}
					swap(mid, high - 1);
					mid=low;
					String pivot_item = datum[high - 1][index_num];
						int pivot_dindex = indices[high-1];
					right = high - 1;
					  while (true) {
						  while((Double.parseDouble(datum[++mid][index_num]) <Double.parseDouble( pivot_item)) || Double.parseDouble(datum[mid][index_num]) == Double.parseDouble(pivot_item) && indices[mid] < pivot_dindex);
						  while ((Double.parseDouble(datum[--right][index_num]) >Double.parseDouble( pivot_item)) || Double.parseDouble(datum[right][index_num]) == Double.parseDouble(pivot_item) && indices[right] > pivot_dindex);
						if (right < mid) {
							break;
						} else {
							swap(mid, right);
						}
					  }
				}catch(Exception e){

					if( (datum[low][index_num].compareTo(datum[mid][index_num]) > 0 ) || (datum[low][index_num].compareTo(datum[mid][index_num]) == 0) && indices[low] > indices[mid]) {
							swap(low, mid);
					}
					if( (datum[low][index_num].compareTo(datum[high][index_num]) > 0 ) || (datum[low][index_num].compareTo(datum[high][index_num]) == 0) && indices[low] > indices[high]) {
							swap(low, high);
					}
					if( (datum[mid][index_num].compareTo(datum[high][index_num]) > 0 ) || (datum[mid][index_num].compareTo(datum[high][index_num]) == 0) && indices[mid] > indices[high]) {
							swap(mid, high);
					}
					swap(mid, high - 1);
					mid=low;
					String pivot_item = datum[high - 1][index_num];
						int pivot_dindex = indices[high-1];
					right = high - 1;
					  while (true) {
						  while(datum[++mid][index_num].compareTo(pivot_item) < 0 || datum[mid][index_num].compareTo(pivot_item) == 0 && indices[mid] < pivot_dindex);
						  while (datum[--right][index_num].compareTo(pivot_item) > 0 || datum[right][index_num].compareTo(pivot_item) == 0 && indices[right] > pivot_dindex);
						if (right < mid) {
							break;
						} else {
							swap(mid, right);
						}
					  }
				}

			}
			// Moves the pivot into its final slot at mid, then sorts the parts on either side of
			// it.
			swap(mid, high - 1);
			QuickSort(low, right,index_num, logic);
			QuickSort(mid + 1, high,  index_num, logic);

		 }

		}

		/**
		 * Swaps row references and their tie-break numbers together, which keeps indices aligned
		 * with datum.
		 */
		private void swap(int a, int b) {

		  String[] t = datum[a];
		  datum[a] = datum[b];
		  datum[b] = t;

		  int tmp = indices[a];
		  indices[a] = indices[b];
		  indices[b] = tmp;

		}
	/**
	 * Shifts each row left past the rows ranked after it, using the same numeric-then-text
	 * comparison and tie-break as QuickSort.
	 */
	private void InsertionSort(int bottom, int last, int index_num,String logic) {
	 // 삽입정렬 알고리즘

	  String[] row = null;
		String item=null;

	  for (int i = bottom + 1; i <= last; i++) {


		  item = datum[i][index_num];


		int j = i;
		// Saved because the shifts below overwrite slot i.
		row = datum[i];
		int dindex2 = indices[i];
		if(logic.equals("1")){




		  try{
			  while (j>bottom && (Double.parseDouble(datum[(j-1)][index_num]) < Double.parseDouble(item) || Double.parseDouble(datum[j-1][index_num]) == Double.parseDouble(item) && indices[j-1] < dindex2)) {
					datum[j] = datum[(j-1)];
					indices[j] = indices[j-1];
					--j;
			  }

		  }catch(Exception e){
			  while (j>bottom && (datum[(j-1)][index_num].compareTo(item)< 0 || datum[j-1][index_num].compareTo(item)== 0 && indices[j-1] < dindex2)) {
					datum[j] = datum[(j-1)];
					indices[j] = indices[j-1];
					--j;
			  }

		  }
		}else{ //오름차순
			  try{
				while (j>bottom && (Double.parseDouble(datum[(j-1)][index_num]) > Double.parseDouble(item) || Double.parseDouble(datum[(j-1)][index_num]) == Double.parseDouble(item) && indices[j-1] > dindex2)) {
					datum[j] = datum[(j-1)];
					indices[j] = indices[j-1];
					--j;
				}
			  }catch(Exception e){
					while (j>bottom && (datum[(j-1)][index_num].compareTo(item)> 0 || datum[j-1][index_num].compareTo(item)== 0 && indices[j-1] > dindex2)) {
					datum[j] = datum[(j-1)];
					indices[j] = indices[j-1];
					--j;
				}

			  }
		}
		datum[j] = row;
		indices[j] = dindex2;

	  }

	}
}
