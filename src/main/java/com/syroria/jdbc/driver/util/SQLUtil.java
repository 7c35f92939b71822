/*
 * Static helpers for SQL text. They find the WHERE and ORDER BY clauses, uppercase text outside
 * single-quoted literals, replace one character, find or count substrings, and turn numeric ORDER
 * BY positions into select-list expressions. genSqlCondition uses toUpperCase so keywords match in
 * any case while quoted text stays as typed.
 */
package com.syroria.jdbc.driver.util;

import java.util.StringTokenizer;

/**
 * This class provides the utility of the sql.
 *
 */
public class SQLUtil {

	/**
	 * The surrounding spaces make only whole keywords match, so a name such as SOMEWHERE does not
	 * count as WHERE.
	 */
	private static final String[] CONDITION = { " WHERE ", " ORDER BY " };

	/**
	 * Return the Condition Cloumn & Operator [0] - where [1] - order by
	 *
	 * @param sql
	 *            Query
	 * @return [0] where clause, [1] order by clause
	 */
	public static String[] genSqlCondition(String sql) {

		String[] clauses = null;
		String orgString = null;
		int[] newindex = null;
		String sqlString = null;

		newindex = new int[CONDITION.length];
		clauses = new String[CONDITION.length];

		orgString = sql;
		/** where , order by */
		sqlString = toUpperCase(sql);

		/**
		 * where off , order by off Location
		 */
		for (int index = 0; index < CONDITION.length; ++index)
			newindex[index] = sqlString.indexOf(CONDITION[index]);

		// A clause runs from just after its keyword to the next keyword found later in CONDITION
		// order, or to the end; "select a from t where x=1 order by a" gives {"x=1", "a"}, and a
		// keyword that is not found leaves a null entry.
		for (int index = 0; index < newindex.length; ++index) // 공백이 아니면 복붙
			// 해주는거
			if (newindex[index] > 0) {
				int nextIndex = 0;
				for (int index1 = index + 1; index1 < newindex.length; ++index1)
					if (newindex[index1] > 0) {
						nextIndex = newindex[index1];
						break;
					}
				if (nextIndex > 0)
					clauses[index] = orgString.substring(newindex[index]+ CONDITION[index].length(), nextIndex);
				else
					clauses[index] = orgString.substring(newindex[index]+ CONDITION[index].length());
			}

		return clauses;
	}

	/**
	 * Uppercases text outside quotes and copies quoted text as is, so "a 'b' c" becomes "A 'b' C";
	 * text after an unmatched quote is uppercased.
	 */
	public static String toUpperCase(String query) {
		String part = "";
		String result = "";
		String quote = "'";
		int backIndex = 0;
		int quoteIndex = -1;
		boolean opening = false;
		while ((quoteIndex = query.indexOf(quote, quoteIndex + 1)) != -1) {
			opening = !opening;
			part = query.substring(backIndex, quoteIndex);
			if (opening)
				result += part.toUpperCase() + quote;
			else
				result += part + quote;
			backIndex = quoteIndex + 1;
		}
		try {
			result += query.substring(backIndex).toUpperCase();
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Replaces the character at newindex: ("abc", 1, "XY") gives "aXYc", and an index equal to the
	 * length appends; an index outside 0..length returns "".
	 */
	public static String replaceString(String str, int newindex, String  insertString){
		try{
			String init = str.substring(0, newindex); //앞
			String rear ="";
			if(str.length()> newindex+1){ //뒤
				rear = str.substring(newindex+1);
			}
			str = init+insertString+rear;
			return str;
		}catch(Exception e){ }
		return "";
	}
	/**
	 * Finds the zero-based nth occurrence without overlapping matches: ("a,b,c", 1, ",") gives 3,
	 * and too few matches give -1.
	 */
	public static int getIndex(String str, int nth, String search){ //문자열의 n번째 자리 index
		int outnum=-1;
		int nowpos=0;
		while(nth != outnum && nowpos!=-1){
			if(outnum!=-1){
				nowpos+=search.length();
			}
			nowpos = str.indexOf(search, nowpos);
			outnum++;
		}
		return nowpos;
	}
	/**
	 * Counts matches that do not overlap: "aaaa" with "aa" gives 2.
	 */
	public static int getStringCount(String str, String search){ //문자열이 나오는 횟수 세기
		int nowpos=0;
		int count=-1;

		while( nowpos !=-1){
			if(count!=-1){
				nowpos+=search.length();
			}
			nowpos = str.indexOf(search, nowpos);
			count++;
		}
		return count;
	}

        public static String getOrderbyReplace(String sql){
            String temp2="";
            // Skips SELECT and the character after it, and stops at the first FROM; a query
            // without FROM makes substring throw.
            String selectList=sql.toUpperCase().substring(sql.toUpperCase().indexOf("SELECT")+7,sql.toUpperCase().indexOf("FROM")).trim();
            if(sql.toUpperCase().indexOf("ORDER BY")>0){
                String beforeOrderBy = sql.substring(0,sql.toUpperCase().indexOf("ORDER BY")).trim();
                StringTokenizer tk = new StringTokenizer(selectList,",");

                String[] datum= new String[tk.countTokens()];  // select list
                int j=0;
                while(tk.hasMoreTokens()){
                    datum[j]=tk.nextToken();
                    j++;
                }

                String orderByList = sql.substring(sql.toUpperCase().indexOf("ORDER BY")+8,sql.length());

                StringTokenizer tk1 = new StringTokenizer(orderByList,",");
                String[] items= new String[tk1.countTokens()];
                int i2 = 0;
                while(tk1.hasMoreTokens()){
                    temp2 = tk1.nextToken().trim();
                    items[i2]= temp2;
                    i2++;
                }
                temp2 = getSortLogic(datum, items);
                sql = beforeOrderBy+" ORDER BY "+ temp2;

            }
            return sql;
        }

        /**
         * An item that starts with a digit has that 1-based position replaced by the select-list
         * entry, keeping its direction; other items pass through unchanged. For select list "A, B"
         * and the items {"2 desc", "a"}, the result is " B desc, a".
         */
        public static String getSortLogic(String[] col, String[] items){
            String result="";
            for(int i=0; i<items.length;i++){
                if(items[i].trim().indexOf(" ")>0){  //asc or desc 가 있으면
                    if(!Character.isDigit(items[i].charAt(0))){ //col10 asc, or another name: kept as it is
                        if(i < items.length-1) result += items[i]+",";
                        else result += items[i];
                    }else{ //숫자 asc 형식이면
                        if(i < items.length-1)
                            result += col[Integer.parseInt(items[i].substring(0, items[i].indexOf(" ")).trim())-1]+
                                            " "+items[i].substring(items[i].indexOf(" ")+1, items[i].length())+", ";
                        else
                            result += col[Integer.parseInt(items[i].substring(0, items[i].indexOf(" ")).trim())-1]+
                                            " "+items[i].substring(items[i].indexOf(" ")+1, items[i].length());
                    }
                }else{ //asc or desc 가 없으면
                    if(!Character.isDigit(items[i].charAt(0))){ //col10, or another name: kept as it is
                        if(i < items.length-1) result += items[i]+",";
                        else result += items[i];
                    }else{ //숫자 형식이면
                        if(i < items.length-1) result += col[Integer.parseInt(items[i].trim())-1]+", ";
                        else result += col[Integer.parseInt(items[i].trim())-1];
                    }
                }
            }
            return result;

        }



}
