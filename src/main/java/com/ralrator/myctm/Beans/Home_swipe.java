/*
 * Realm model for a swipe screen, holding one Parameters_swipe and an ordered list of ElementSwipe
 * rows, each of which links back here.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for a swipe screen: its parameters and elements.
 */
public class Home_swipe extends RealmObject {

    private int id;
    /**
     * Parameters_swipe also links back to this screen through its own home_swipe field.
     */
    private Parameters_swipe parameters;
    private RealmList<ElementSwipe> elements;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Parameters_swipe getParameters() {
        return parameters;
    }

    public void setParameters(Parameters_swipe parameters) {
        this.parameters = parameters;
    }

    public RealmList<ElementSwipe> getElements() {
        return elements;
    }

    public void setElements(RealmList<ElementSwipe> elements) {
        this.elements = elements;
    }
}
