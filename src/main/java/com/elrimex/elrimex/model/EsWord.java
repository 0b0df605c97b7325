/*
 * Pairs a word with its replacement and an int start and end position, all set by the constructor
 * and changeable through setters. Nothing checks that start is at most end or that either fits any
 * string, so callers must keep those ranges consistent themselves.
 */
package com.elrimex.elrimex.model;

public class EsWord {
    private String esWord;
    private String replaceWord;
    private int start;
    private int end;

    public EsWord(String esWord, String replaceWord, int start, int end) {
        this.esWord = esWord;
        this.replaceWord = replaceWord;
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public String getEsWord() {
        return esWord;
    }

    public String getReplaceWord() {
        return replaceWord;
    }

    public int getStart() {
        return start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setEsWord(String esWord) {
        this.esWord = esWord;
    }

    public void setReplaceWord(String replaceWord) {
        this.replaceWord = replaceWord;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
