// Stand-in for the App Inventor components runtime's Component: a part of a screen that fires events.
package com.google.appinventor.components.runtime;

public interface Component {
   // The form whose handlers receive this component's events.
   HandlesEventDispatching getDispatchDelegate();
}
