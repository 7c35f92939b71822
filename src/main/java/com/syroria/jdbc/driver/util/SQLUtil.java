package com.syroria.jdbc.driver.util;

import java.util.StringTokenizer;

/**
 * This class provides the utility of the sql.
 *
 */
public class SQLUtil {

	private static final String[] CONDITION = { " WHERE ", " ORDER BY " };

	/**
	 * Return the Condition Cloumn & Operator [0] - where [1] - order by
	 *
	 * @param sql
	 *            Query
	 * @return [0] where clause, [1] order by clause
	 */
	public static String[] genSqlCondition(String sql) {

		String[] hapStr = null;
		String orgString = null;
		int[] newindex = null;
		String sqlString = null;
		int ss = 0;

		newindex = new int[CONDITION.length];
		hapStr = new String[CONDITION.length];

		orgString = sql;
		/** where , order by */
		sqlString = toUpperCase(sql);

		/**
		 * where off , order by off Location
		 */
		for (int index = 0; index < CONDITION.length; ++index)
			newindex[index] = sqlString.indexOf(CONDITION[index]);

		for (int index = 0; index < newindex.length; ++index) // 공백이 아니면 복붙
			// 해주는거
			if (newindex[index] > 0) {
				int lllll = 0;
				for (int index1 = index + 1; index1 < newindex.length; ++index1)
					if (newindex[index1] > 0) {
						lllll = newindex[index1];
						break;
					}
				if (lllll > 0)
					hapStr[index] = orgString.substring(newindex[index]+ CONDITION[index].length(), lllll);
				else
					hapStr[index] = orgString.substring(newindex[index]+ CONDITION[index].length());
			}

		return hapStr;
	}

	public static String toUpperCase(String query) {
		String biStr = "";
		String aString = "";
		String sss = "'";
		int backIndex = 0;
		int oneIndex = -1;
		boolean tf = false;
		while ((oneIndex = query.indexOf(sss, oneIndex + 1)) != -1) {
			tf = !tf ? true : false;
			biStr = query.substring(backIndex, oneIndex);
			if (tf)
				aString += biStr.toUpperCase() + sss;
			else
				aString += biStr + sss;
			backIndex = oneIndex + 1;
		}
		try {
			aString += query.substring(backIndex).toUpperCase();
		} catch (Exception e) {

		}
		return aString;
	}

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
	public static int getIndex(String str, int nth, String logic){ //문자열의 n번째 자리 index
		int outnum=-1;
		int nowpos=0;
		while(nth != outnum && nowpos!=-1){
			if(outnum!=-1){
				nowpos+=logic.length();
			}
			nowpos = str.indexOf(logic, nowpos);
			outnum++;
		}
		return nowpos;
	}
	public static int getStringCount(String str, String logic){ //문자열이 나오는 횟수 세기
		int nowpos=0;
		int length=-1;

		while( nowpos !=-1){
			if(length!=-1){
				nowpos+=logic.length();
			}
			nowpos = str.indexOf(logic, nowpos);
			length++;
		}
		return length;
	}

        public static String getOrderbyReplace(String sql){
            String orderby="";
            String column="";
            String beforeWhere = "";
            String temp2="";
            String tempstr=sql.toUpperCase().substring(sql.toUpperCase().indexOf("SELECT")+7,sql.toUpperCase().indexOf("FROM")).trim();
            if(sql.toUpperCase().indexOf("ORDER BY")>0){
                String orderbyStr = sql.substring(0,sql.toUpperCase().indexOf("ORDER BY")).trim();
                StringTokenizer tk = new StringTokenizer(tempstr,",");

                String[] datum= new String[tk.countTokens()];  // select list
                int j=0;
                while(tk.hasMoreTokens()){
                    datum[j]=tk.nextToken();
                    j++;
                }

                String temp = sql.toUpperCase().substring(sql.toUpperCase().indexOf("ORDER BY")+8,sql.length());
                temp =  sql.substring(sql.toUpperCase().indexOf("ORDER BY")+8,sql.length());

                StringTokenizer tk1 = new StringTokenizer(temp,",");
                String[] temp2Str= new String[tk1.countTokens()];
                int i2 = 0;
                while(tk1.hasMoreTokens()){
                    temp2 = tk1.nextToken().trim();
                    temp2Str[i2]= temp2;
                    i2++;
                }
                temp2 = getSortLogic(datum, temp2Str);
                sql = orderbyStr+" ORDER BY "+ temp2;

            }
            return sql;
        }

        public static String getSortLogic(String[] col, String[] temp2Str){
            String tempStr2="";
            for(int i=0; i<temp2Str.length;i++){
                if(temp2Str[i].trim().indexOf(" ")>0){  //asc or desc 가 있으면
                    if(!Character.isDigit(temp2Str[i].charAt(0))){ //col10 asc, or another name: kept as it is
                        if(i < temp2Str.length-1) tempStr2 += temp2Str[i]+",";
                        else tempStr2 += temp2Str[i];
                    }else{ //숫자 asc 형식이면
                        if(i < temp2Str.length-1)
                            tempStr2 += col[Integer.parseInt(temp2Str[i].substring(0, temp2Str[i].indexOf(" ")).trim())-1]+
                                            " "+temp2Str[i].substring(temp2Str[i].indexOf(" ")+1, temp2Str[i].length())+", ";
                        else
                            tempStr2 += col[Integer.parseInt(temp2Str[i].substring(0, temp2Str[i].indexOf(" ")).trim())-1]+
                                            " "+temp2Str[i].substring(temp2Str[i].indexOf(" ")+1, temp2Str[i].length());
                    }
                }else{ //asc or desc 가 없으면
                    if(!Character.isDigit(temp2Str[i].charAt(0))){ //col10, or another name: kept as it is
                        if(i < temp2Str.length-1) tempStr2 += temp2Str[i]+",";
                        else tempStr2 += temp2Str[i];
                    }else{ //숫자 형식이면
                        if(i < temp2Str.length-1) tempStr2 += col[Integer.parseInt(temp2Str[i].trim())-1]+", ";
                        else tempStr2 += col[Integer.parseInt(temp2Str[i].trim())-1];
                    }
                }
            }
            return tempStr2;

        }



}
