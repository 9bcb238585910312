/*
 * Computes 1 minus the least-squares slope of one integer series on another. main first scans a
 * fixed file byte by byte and prints selected record-marker bytes. It then applies the coefficient
 * to the hard-coded systole and diastole arrays.
 */
package baza;

import java.io.FileInputStream;
import java.io.IOException;

public class Regresja {
 public static double wspolczynnikAASI(Integer [] wektorX, Integer[] wektorY){

	   int XY=0,sumaX=0,sumaY=0,sumaXX=0;
	   // Returns -1.0 for null or unequal-length input. For empty arrays the division becomes 0/0,
	   // so the result is NaN, and a null element throws NullPointerException on unboxing.
	   if (wektorX==null || wektorY==null || wektorX.length!=wektorY.length) return -1.0;
	   for (int i=0; i<wektorX.length;i++)
	   {
	       sumaX+=wektorX[i];
	       sumaY+=wektorY[i];
	       sumaXX+=wektorX[i]*wektorX[i];
	       XY+=wektorX[i]*wektorY[i];
	   }
	   // 1 minus the least-squares slope of Y on X, e.g. X = {1,2,3} and Y = {2,3,4} give 1 - 1 = 0.0.
	   final int n=wektorX.length;
	   return 1-((double)(n*XY-sumaX*sumaY))/((double)(n*sumaXX-sumaX*sumaX));
	}

	public static void main(String[] args) {
		Integer[] diastole = new Integer[]{
				62, 62, 60, 60, 62, 64, 62, 64, 61, 67, 68, 71, 63, 56, 53, 56, 54, 55, 53, 56, 60, 54, 61, 56, 57, 59, 63, 70, 57, 61, 62, 65, 63, 53, 55, 61, 61, 63, 61, 59, 66, 54, 61, 63, 60, 59, 56, 56, 62,
				45, 38, 42, 45, 44, 39, 40, 42, 38, 40, 42,
				39, 36, 58, 41, 54, 55, 66, 61, 68, 59, 58, 56 
		};

		Integer[] systole = new Integer[]{
				131, 152, 147, 147, 111, 147, 139, 133, 120, 137, 129, 157, 135, 131, 114, 127, 132, 127, 125, 136, 130, 128, 120, 118, 118, 127, 141, 154, 136, 143, 163, 128, 143, 124, 121, 133, 132, 129, 126, 143, 149, 142, 132, 145, 125, 135, 132, 124, 129, 122, 
				108,106,106,103,107,101,106,105,105,97,96,98,
				130, 111, 121, 123, 132, 139, 151, 116, 141, 143 
		};

		try
		{
		   // A missing file raises FileNotFoundException, an IOException, so it is reported and
		   // the coefficient is still printed.
		   FileInputStream Czytanie = new FileInputStream("C:\\!!sorpo\\workspace\\biblioteka\\test\\baza\\test.PB0");
		   int bajt = 0, numer = 0;
		   final int start=1677;// index początku wczytywania (w liczbie bajtów)
		   final int dlugoscRekordu=108; // ilosc bajtów przypadająca na cały rekord pliku
		   int aktualnyRekord=0;
	       while((bajt = Czytanie.read())!=-1)//returns -1 when no more bytes
	       {
	    		numer++;  		   
	    		// Reports a byte when its 1-based position minus 1677 is a multiple of 108 and its
	    		// value equals the next expected record number (1, 2, …). Java's % keeps the sign,
	    		// so positions 108 bytes before start, such as 1569, also pass.
	    		if(((numer-start)%dlugoscRekordu==0) && bajt==aktualnyRekord+1)
	    		{
	    			for(int k=0;k<27;k++)
	    				System.out.println((numer-start)+": "+(char)(bajt) + " <-> "+bajt);
	    			aktualnyRekord++;
	    		}
	    		
	       } 
	       Czytanie.close();
		} catch(IOException ex){
			System.out.println("Blad w odczycie pliku!!!"+ex);
		}
		
		// Both arrays hold 72 values, so the length check passes, and systole is used as X and
		// diastole as Y.
		System.out.println("wynik: "+wspolczynnikAASI(systole,diastole));

	}
}
