/*
 * Keeps a list of regular-expression rules that are matched against a URI's host and path.
 * updateRules compiles a new list and swaps it in under the write lock. check scans the current
 * list under the read lock and returns a new random UUID string on any match. updateRules sets the
 * enabled flag; check does not read it.
 */
package app.net.service;

import android.text.TextUtils;

import app.util2.AppUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;

public class UrlFilter {
    public static volatile  boolean                enabled = false;
    public static           List<Rule>             rules   = new ArrayList<Rule>();
    public static           ReentrantReadWriteLock rwLock  = new ReentrantReadWriteLock();
    public static Lock readLock  = rwLock.readLock();
    public static Lock writeLock = rwLock.writeLock();

    // Returns a fresh random id when any rule matches the uri, otherwise null.
    public static String check(URI uri) {
        boolean matched = false;
        try {
            // Reading rules under the read lock pairs with the write-locked swap in updateRules,
            // which makes a newly assigned list visible here.
            readLock.lock();
            for (Rule rule : rules) {
                if (rule.matches2(uri)) {
                    matched = true;
                    break;
                }
            }
        } finally {
            readLock.unlock();
        }

        if (matched) {
            return UUID.randomUUID().toString();
        } else {
            return null;
        }
    }

    /**
     * A positive switchOn rebuilds the rules and sets enabled; zero or a negative value only
     * clears enabled and keeps the old rules. A null array leaves the rules unchanged but still
     * sets enabled.
     */
    public static void updateRules(int switchOn, JSONArray json_rules) {
        if (switchOn > 0) {
            List<Rule> list = new ArrayList<Rule>();
            if (json_rules != null) {
                int size = json_rules.length();
                for (int i = 0; i < size; i++) {
                    String value = json_rules.optString(i);
                    // Empty strings and patterns that fail to compile are dropped, so the list can
                    // be shorter than the array, or empty if every entry is bad.
                    if (!TextUtils.isEmpty(value)) {
                        Rule rule = new Rule();
                        boolean isOk;
                        try {
                            rule.pattern = Pattern.compile(value);
                            isOk = true;
                        } catch (PatternSyntaxException e) {
                            e.printStackTrace();
                            isOk = false;
                        }
                        if (isOk) {
                            list.add(rule);
                        }
                    }
                }

                try {
                    writeLock.lock();
                    // The whole list is replaced rather than edited, so a reader sees either the
                    // old list or the new one.
                    rules = list;
                } finally {
                    writeLock.unlock();
                }
            }

            enabled = true;
        } else {
            enabled = false;
        }
    }

    public static class Rule {
        //pattern for regexp
        public Pattern pattern;

        public boolean matches2(URI uri) {
            // A URI with no host, or a rule with no pattern, never matches.
            if (uri == null || TextUtils.isEmpty(uri.getHost())
                    || pattern == null)
                return false;
            String urlStr = uri.getHost();

            if (!TextUtils.isEmpty(uri.getPath())) {
                StringBuilder sb = AppUtils.newBuilderWithText(urlStr);
                urlStr = sb.append(uri.getPath()).toString();
            }

            return pattern.matcher(urlStr).matches();
        }
    }
}
