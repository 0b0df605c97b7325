/*
 * Holds a labelled list of tag options and the set of their indexes that start selected. The
 * constructor matches the given selection against the tags, and setCanSelectMore switches from
 * single to multiple choice.
 */
package com.elrimex.elrimex.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItemStyle {

    public String tipName = "";
    public List<String> tag = new ArrayList<String>();
    public boolean isSelSingle = true;
    public Set<Integer> chbSelect = new HashSet<Integer>();
    
    public ItemStyle(String tipName,List<String> tag,List<String> select){
        this.tipName = tipName;
        this.tag = tag;
        initSelect(tag,select);
    }
    
    public ItemStyle setCanSelectMore(){
        this.isSelSingle = false;
        return this;
    }
    
    /**
     * Adds index i to chbSelect when tag i equals any entry of select. For example, tag [a,b,c]
     * with select [c,a] gives {0,2}. A duplicated tag gets each of its indexes, and a null list
     * throws.
     */
    private void initSelect(List<String> tag, List<String> select){
        for(int i=0; i<tag.size(); i++){
            for(int j=0; j< select.size(); j++){
                if(tag.get(i).equals(select.get(j))){
                    chbSelect.add(i);
                    break;
                }
            }
        }
    }
}
