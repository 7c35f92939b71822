package com.syroria.jdbc.driver.util;

import java.util.StringTokenizer;

public class OrderByUtil {

	public String orderby;
	public String[][] datum;
	public boolean dh;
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

		String[] temp=null;
		String[][] args=null;
		int tempnum=0;
		args = getargsOrder(orderby);

		int count = args.length;
		Integer index=null;
		int bottom = 0;

		if(dh){
			bottom=1;
		}

		for(int i=count-1 ; i>=0; i--){

			indices = getIndices(args[i][1]);
			QuickSort(bottom, datum.length-1, Integer.parseInt(args[i][0]),args[i][1]);
			InsertionSort(bottom, datum.length-1, Integer.parseInt(args[i][0]),args[i][1]);

		}
		return datum;

	}

	public int[] getIndices(String sb) {
		try{
			Object object = null;
			return (sb.equals("1") ? (int[])dindices.clone() : (int[])aindices.clone());
		}
		catch(Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	public void makeIndices(int ii) {
		dindices = new int[ii];
		aindices = new int[ii];

		for(int i=0; i<ii; i++) {
			dindices[i] = ii-i;
			aindices[i] = i+1;
		}
	}

	String[][] getargsOrder(String str){
		int count = 0;
		StringTokenizer tk = new StringTokenizer(str,",");
		String[][] args = new String[tk.countTokens()][2];
		String tempstr="";
		String column="";
		while(tk.hasMoreTokens()){
			tempstr = tk.nextToken().trim();
			column = getSortLogic(tempstr);

			if(tempstr.indexOf(" ")>0) tempstr = tempstr.substring(0, tempstr.indexOf(" ")).trim();
			String temp = tempstr.substring(3).trim();
			args[count][0] = temp;
			args[count][1] = column;

			count++;
		}

		return args;

	}
	String getSortLogic(String str){
		String column="";
		if(str.indexOf(" ")>0) column = str.substring(str.indexOf(" "), str.length()).trim();
		if(column.toUpperCase().equals("DESC")){ /*내림차순이면*/
			return "1";
		}else{
			return "0";
		}
	}
	private void QuickSort(int low, int high, int index_num,String logic) {
		  int mid=0;
		  int right=0;
		  if ((high - low) > 4) {


			mid = (high + low) / 2;
			if(logic.equals("1")){  //내림차순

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
					swap(mid, high - 1);
					mid=low;
					String pivot_item = datum[high - 1][index_num];
						int pivot_dindex = indices[high-1];
					right = high - 1;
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
			swap(mid, high - 1);
			QuickSort(low, right,index_num, logic);
			QuickSort(mid + 1, high,  index_num, logic);

		 }

		}

		private void swap(int a, int b) {

		  String[] t = null;
		  t = datum[a];
		  datum[a] = datum[b];
		  datum[b] = t;

		  int tmp = indices[a];
		  indices[a] = indices[b];
		  indices[b] = tmp;

		}
	private void InsertionSort(int bottom, int last, int index_num,String logic) {
	 // 삽입정렬 알고리즘

	  String[] tempstr = null;
		String sss=null;

	  for (int i = bottom + 1; i <= last; i++) {


		  sss = datum[i][index_num];


		int tmp = indices[i];

		int j = i;
		tempstr = datum[i];
		int dindex2 = indices[i];
		if(logic.equals("1")){




		  try{
			  while (j>bottom && (Double.parseDouble(datum[(j-1)][index_num]) < Double.parseDouble(sss) || Double.parseDouble(datum[j-1][index_num]) == Double.parseDouble(sss) && indices[j-1] < dindex2)) {
					datum[j] = datum[(j-1)];
					indices[j] = indices[j-1];
					--j;
			  }

		  }catch(Exception e){
			  while (j>bottom && (datum[(j-1)][index_num].compareTo(sss)< 0 || datum[j-1][index_num].compareTo(sss)== 0 && indices[j-1] < dindex2)) {
					datum[j] = datum[(j-1)];
					indices[j] = indices[j-1];
					--j;
			  }

		  }
		}else{ //오름차순
			  try{
				while (j>bottom && (Double.parseDouble(datum[(j-1)][index_num]) > Double.parseDouble(sss) || Double.parseDouble(datum[(j-1)][index_num]) == Double.parseDouble(sss) && indices[j-1] > dindex2)) {
					datum[j] = datum[(j-1)];
					indices[j] = indices[j-1];
					--j;
				}
			  }catch(Exception e){
					while (j>bottom && (datum[(j-1)][index_num].compareTo(sss)> 0 || datum[j-1][index_num].compareTo(sss)== 0 && indices[j-1] > dindex2)) {
					datum[j] = datum[(j-1)];
					indices[j] = indices[j-1];
					--j;
				}

			  }
		}
		datum[j] = tempstr;
		indices[j] = tmp;

	  }

	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
		throws T
	{
		throw (T) throwable;
	}
}
