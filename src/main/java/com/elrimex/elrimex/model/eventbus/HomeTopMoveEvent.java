/*
 * Carries a move amount, an int type and an animate flag in public fields that are read directly.
 */
package com.elrimex.elrimex.model.eventbus;

public class HomeTopMoveEvent {
    public int move;
    public int type;
    public boolean animate;

    public HomeTopMoveEvent(int move,int type,boolean animate){
        this.move = move;
        this.type = type;
        this.animate = animate;
    }

    /**
     * This form sets type to 1, unlike the no-arg form's 0, and leaves animate false.
     */
    public HomeTopMoveEvent(int move) {
        this.type = 1;
        this.move = move;
    }

    /**
     * Takes type first and move second, the reverse of the three-argument constructor.
     */
    public HomeTopMoveEvent(int type, int move) {
        this.move = move;
        this.type = type;
    }

    public HomeTopMoveEvent(){
        this.move = 0;
        this.type = 0;
    }
}
