/*
 * Holds a color value and an observable selected flag for data binding; both setters return this
 * so an item can be built in one chained expression.
 */
package com.elrimex.elrimex.model;

import androidx.databinding.ObservableBoolean;

public class NewPostColorItem {
     private int color;
     /**
      * Null until setIsSelect is called, so getIsSelect can return null.
      */
     private ObservableBoolean isSelect;

    public NewPostColorItem(){}

     public NewPostColorItem setColor(int color){
         this.color = color;
         return this;
     }

     public NewPostColorItem setIsSelect(ObservableBoolean isSelect){
         this.isSelect = isSelect;
         return this;
     }

     public int getColor(){
        return color;
     }

     public ObservableBoolean getIsSelect(){
         return isSelect;
     }
}
