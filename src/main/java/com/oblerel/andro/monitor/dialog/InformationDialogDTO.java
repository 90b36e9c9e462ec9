/*
 * Holds an InformationDialog's headline, message and type; Lombok adds accessors and an all-fields
 * constructor.
 */
package com.oblerel.andro.monitor.dialog;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class InformationDialogDTO {

    private String headline;

    private String information;

    private InformationDialog.InformationDialogType type;
}
