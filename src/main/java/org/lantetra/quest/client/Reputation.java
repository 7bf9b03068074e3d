/*
 * A registry of reputations kept in a static list; each constructed Reputation adds itself, and
 * add appends more. Entries are looked up by position, by id or by an equal instance, and RAZ
 * empties that list together with the static ids and names lists. Equality compares only class and
 * id.
 */
package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.List;

public class Reputation {

    private static List<Reputation> list = new ArrayList();
    public static List<Integer> ids = new ArrayList();
    public static List<String> names = new ArrayList();
    public int id = 0;
    public String name = "";
    public String descriptive = "";
    public int points = 0;
    public int param = 0;

    /**
     * Each construction appends this object to the shared list, so the list grows with every new
     * Reputation.
     */
    public Reputation(int ids, String names) {
        id = ids;
        name = names;
        list.add(this);
    }

    public static void add(Reputation r) {

        list.add(r);
    }

    public static List<Reputation> get() {   //toutes les reputations
        return list;
    }

    /**
     * Scans the whole list without stopping, so when ids repeat the last position wins; no match
     * gives -1.
     */
    public static int getIndex(int id) {
        int select = -1;
        int n = 0;
        for(Reputation r: get()) {
            if(r.id == id) {
                select = n;
            }
            
            n++;
        }
        return select;
    }

    public static Reputation get(int n) {  //une reputation en particulier

        if (n >= 0 && n < list.size()) {
            return list.get(n);
        } else {
            return null;
        }
    }

    public static Reputation getById(int id) {
        for (Reputation r : list) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    /**
     * Returns the stored entry with the same id as r, which can be a different object from r, or
     * null.
     */
    public static Reputation get(Reputation r) {  //une reputation en particulier

        if (list.contains(r)) {
            return list.get(list.indexOf(r));
        } else {
            return null;
        }
    }

    public static void RAZ() {
        list.clear();
        ids.clear();
        names.clear();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            Reputation q = (Reputation) obj;
            if (this.id == q.id) {
                return true;
            }
        }
        return false;
    }
}
