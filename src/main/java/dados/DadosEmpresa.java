/*
 * Holds one company's CNPJ and two yes/no settings, bound to an XML element named "empresas"; each
 * property is mapped through the @XmlElement annotation on its setter.
 */
package dados;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="empresas")
public class DadosEmpresa extends DadosXML {

    private String cnpj;
    private boolean utilizaBoxE;
    private boolean permiteBaixarNotas;

    public DadosEmpresa()
    {
    }

    public String getCnpj()
    {
        return cnpj;
    }

    /**
     * The element keeps the property name "cnpj"; DadosEscritorio.getDadosEmpresa compares it
     * case-insensitively and fails on a company whose CNPJ is null.
     */
    @XmlElement
    public void setCnpj(String acnpj)
    {
        cnpj = acnpj;
    }

    public boolean getUtilizaBoxE()
    {
        return utilizaBoxE;
    }

    @XmlElement
    public void setUtilizaBoxE(boolean autilizaBoxE)
    {
        utilizaBoxE = autilizaBoxE;
    }

    public boolean getPermiteBaixarNotas() {
        return permiteBaixarNotas;
    }

    @XmlElement
    public void setPermiteBaixarNotas(boolean apermiteBaixarNotas) {
        this.permiteBaixarNotas = apermiteBaixarNotas;
    }

}
