/*
 * Command-line runner: it compiles the IQL expression given as the first argument and reads the
 * file named by the second as UTF-8 text. It then evaluates the expression against that profile
 * with filtering on and prints whether it matched, followed by the resulting profile JSON.
 */
package com.bravirex.iql;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class Console {
     public static void main(String[] args) {
         // With fewer than two arguments it prints usage and returns without parsing anything.
         if (args.length < 2){
            System.out.println("Pass two parameters to the method 1) IQL expression 2) path to the profile");
            return;
         }
         try {
             IqlExecutor executor = new  IqlExecutor(args[0]);
             // Filtering only reaches the finder when the expression's root is a single find;
             // logical roots print an empty object as the profile.
             executor.setFiltrate(true);
            IqlResult result = executor.execute(initData(args[1]));              
            System.out.println(result.found);
            System.out.println(result.filteredProfile.toString());
         } catch (IqlSyntaxException e) {
             e.printStackTrace();
         }
    }

    /**
     * Reads the whole file one char at a time. If the file is missing or a read fails, the stack
     * trace is printed and the text read so far is returned, which is empty if the open failed.
     */
    public static String initData(String config) {
        StringBuilder sb = new StringBuilder();
        try (FileInputStream is = new FileInputStream(config);
             BufferedInputStream bis = new BufferedInputStream(is);
             InputStreamReader isr = new InputStreamReader(bis,"utf-8")) {
            int c;
            while ((c = isr.read()) != -1) {
                sb.append((char)c);
            }
        } catch (FileNotFoundException e) {
             e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
