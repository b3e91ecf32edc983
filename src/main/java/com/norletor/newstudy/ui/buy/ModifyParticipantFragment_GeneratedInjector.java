/*
 * Declares the one method that injects a given ModifyParticipantFragment.
 */
package com.norletor.newstudy.ui.buy;

public interface ModifyParticipantFragment_GeneratedInjector {
  void injectModifyParticipantFragment(ModifyParticipantFragment modifyParticipantFragment);
}
